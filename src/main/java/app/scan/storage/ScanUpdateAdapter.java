package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

public final class ScanUpdateAdapter extends k1.f_2
{

    /**
     * Indexes 1–5 set the new column values and index 6 is the WHERE key. Both come from scan.id,
     * so an update never changes a row's id.
     */
    public final void d(o1.f_2 statement, Object data)
    {
        ScanEntity scan = (ScanEntity)data;
        String str = scan.id;
        if (str == null)
        {
            statement.C(1);
        }
        else
        {
            statement.h(1, str);
        }
        str = scan.text;
        if (str == null)
        {
            statement.C(2);
        }
        else
        {
            statement.h(2, str);
        }
        str = scan.type;
        if (str == null)
        {
            statement.C(3);
        }
        else
        {
            statement.h(3, str);
        }
        str = scan.icon;
        if (str == null)
        {
            statement.C(4);
        }
        else
        {
            statement.h(4, str);
        }
        statement.o(5, scan.timestamp);
        str = scan.id;
        if (str == null)
        {
            statement.C(6);
        }
        else
        {
            statement.h(6, str);
        }
    }

    public final String b()
    {
        // A null id in the WHERE clause matches no row. A constraint failure aborts only this
        // statement.
        return "UPDATE OR ABORT `scans` SET `id` = ?,`text` = ?,`type` = ?,`icon` = ?,`timestamp` = ? WHERE `id` = ?";
    }

    public ScanUpdateAdapter(ScanRoomDatabase database)
    {
        super(database, 0);
    }
}
