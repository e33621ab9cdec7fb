/*
 * Turns each row of a scans query into a ScanEntity. The query result is loaded into a list that
 * ScanDaoImpl.getAll wraps in LiveData. The query object is released back to Room's pool only when
 * this callable is finalized, so every rerun reuses the same query.
 */
package app.scan.storage;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class ScanListCallable implements Callable
{
    public final RoomSQLiteQuery query;
    public final ScanDaoImpl dao;

    public final Object call() throws Exception
    {
        int timestampIndex;

        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try
        {
            // Columns are found by name, so a missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // The list is presized to the row count, so it never regrows while filling.
            ArrayList scans = new ArrayList(cursor.getCount());
            while (cursor.moveToNext())
            {
                // value is reused, first for the icon column and then for the id column.
                String value = null;
                String text;
                String type;
                long timestamp;
                // NULL columns become null strings instead of being read with getString.
                if (cursor.isNull(textIndex))
                    text = null;
                else
                    text = cursor.getString(textIndex);
                if (cursor.isNull(typeIndex))
                    type = null;
                else
                    type = cursor.getString(typeIndex);
                if (cursor.isNull(iconIndex))
                    value = null;
                else
                    value = cursor.getString(iconIndex);
                timestamp = cursor.getLong(timestampIndex);
                // The constructor assigns a random UUID, which is overwritten just below with the
                // stored id, or with null if the column is NULL.
                ScanEntity scan = new ScanEntity(text, type, value, timestamp);

                if (cursor.isNull(idIndex))
                    value = null;
                else
                    value = cursor.getString(idIndex);
                scan.id = value;

                scans.add(scan);
            }
            return scans;
        }
        finally
        {
            // Closed in finally so the cursor is freed even if reading a row throws.
            cursor.close();
        }
    }

    public ScanListCallable(ScanDaoImpl dao, RoomSQLiteQuery query)
    {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Releases the query only when the callable is garbage-collected, because the LiveData may
     * call call() many times.
     */
    public final void finalize()
    {
        query.release();
    }
}
