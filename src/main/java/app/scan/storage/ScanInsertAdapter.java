/*
 * Inserts one scan row by binding the entity's five fields, in column order, to the placeholders
 * of the INSERT statement.
 */
package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

public final class ScanInsertAdapter extends androidx.room.EntityInsertionAdapter
{
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object data)
    {
        ScanEntity scan = (ScanEntity)data;
        String str = scan.id;
        if (str == null)
        {
            statement.bindNull(1);
        }
        else
        {
            statement.bindString(1, str);
        }
        str = scan.text;
        if (str == null)
        {
            statement.bindNull(2);
        }
        else
        {
            statement.bindString(2, str);
        }
        str = scan.type;
        if (str == null)
        {
            statement.bindNull(3);
        }
        else
        {
            statement.bindString(3, str);
        }
        str = scan.icon;
        if (str == null)
        {
            statement.bindNull(4);
        }
        else
        {
            statement.bindString(4, str);
        }
        statement.bindLong(5, scan.timestamp);
    }

    public final String createQuery()
    {
        // OR ABORT makes an insert with an existing id fail with a constraint error.
        // ScanDaoImpl.insert then rolls back its transaction.
        return "INSERT OR ABORT INTO `scans` (`id`,`text`,`type`,`icon`,`timestamp`) VALUES (?,?,?,?,?)";
    }

    public ScanInsertAdapter(ScanRoomDatabase database)
    {
        super(database);
    }
}
