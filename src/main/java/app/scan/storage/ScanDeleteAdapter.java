package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

public final class ScanDeleteAdapter extends k1.f_2
{

    /**
     * Only the id is bound, filling the single placeholder in b().
     */
    public final void d(o1.f_2 statement, Object data)
    {
        String str = ((ScanEntity)data).id;
        if (str == null)
        {
            statement.C(1);
        }
        else
        {
            statement.h(1, str);
        }
    }

    public final String b()
    {
        // Rows match by id only. An entity with a null id matches nothing, since `id = NULL` is
        // never true in SQL.
        return "DELETE FROM `scans` WHERE `id` = ?";
    }

    public ScanDeleteAdapter(ScanRoomDatabase database)
    {
        super(database, 0);
    }
}
