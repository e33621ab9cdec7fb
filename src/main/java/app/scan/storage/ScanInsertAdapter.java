package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

public final class ScanInsertAdapter extends k1.f_2
{
    /**
     * Bind indexes 1–5 must follow the column order in b(): id, text, type, icon, timestamp. A
     * null string takes the C path instead of h.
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
    }

    public final String b()
    {
        // On a constraint failure, SQLite's ABORT resolution fails this statement and backs out
        // its changes.
        return "INSERT OR ABORT INTO `scans` (`id`,`text`,`type`,`icon`,`timestamp`) VALUES (?,?,?,?,?)";
    }

    public ScanInsertAdapter(ScanRoomDatabase database)
    {
        super(database, 1);
    }
}
