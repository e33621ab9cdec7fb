/*
 * Rewrites every column of one scan row, located by its current id, through an UPDATE statement
 * with six placeholders.
 */
package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

public final class ScanUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter
{

    /**
     * Positions 1–5 fill the SET list in createQuery, and position 6 fills the WHERE clause. The
     * id is bound twice, so the row keeps its key while matching itself.
     */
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
        str = scan.id;
        // A null id here binds NULL to the WHERE clause, which matches no row, so nothing is
        // updated.
        if (str == null)
        {
            statement.bindNull(6);
        }
        else
        {
            statement.bindString(6, str);
        }
    }

    public final String createQuery()
    {
        // OR ABORT makes a constraint violation abort this statement and raise an error instead of
        // skipping the row.
        return "UPDATE OR ABORT `scans` SET `id` = ?,`text` = ?,`type` = ?,`icon` = ?,`timestamp` = ? WHERE `id` = ?";
    }

    public ScanUpdateAdapter(ScanRoomDatabase database)
    {
        super(database);
    }
}
