package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

import k1.w_2;

public final class ScanDeleteAllQuery extends w_2 {

    public final String b()
    {
        // Removes every row of scans unconditionally.
        return "DELETE FROM scans";
    }

    public ScanDeleteAllQuery(ScanRoomDatabase database)
    {
        super(database);
    }
}
