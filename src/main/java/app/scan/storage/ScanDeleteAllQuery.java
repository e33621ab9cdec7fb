/*
 * A shared, reusable statement that removes every row from the scans table when executed.
 */
package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ScanDeleteAllQuery extends SharedSQLiteStatement {

    public final String createQuery()
    {
        return "DELETE FROM scans";
    }

    public ScanDeleteAllQuery(ScanRoomDatabase database)
    {
        super(database);
    }
}
