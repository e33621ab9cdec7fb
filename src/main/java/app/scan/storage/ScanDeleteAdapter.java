/*
 * Deletes one scan row by binding the entity's id to the single placeholder of the DELETE
 * statement.
 */
package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

public final class ScanDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter
{

    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object data)
    {
        String str = ((ScanEntity)data).id;
        // A null id binds SQL NULL, and `id` = NULL matches no row, so nothing is deleted.
        if (str == null)
        {
            statement.bindNull(1);
        }
        else
        {
            statement.bindString(1, str);
        }
    }

    public final String createQuery()
    {
        return "DELETE FROM `scans` WHERE `id` = ?";
    }

    public ScanDeleteAdapter(ScanRoomDatabase database)
    {
        super(database);
    }
}
