package app.scan.storage;

import android.database.Cursor;

import androidx.activity.q;

import com.google.android.gms.internal.ads.ea_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import k1.r_2;

/**
 * Columns are looked up by name, so the column order of SELECT * does not matter.
 */
public final class ScanListCallable implements Callable
{
    public final r_2 query;
    public final ScanDaoImpl dao;

    public final Object call() throws Exception
    {
        int timestampIndex;

        Cursor cursor = ea_2.i(dao.database, query);
        try
        {
            int idIndex = q.j(cursor, "id");
            int textIndex = q.j(cursor, "text");
            int typeIndex = q.j(cursor, "type");
            int iconIndex = q.j(cursor, "icon");
            timestampIndex = q.j(cursor, "timestamp");
            // Presized to the cursor's row count.
            ArrayList scans = new ArrayList(cursor.getCount());
            while (cursor.moveToNext())
            {
                // value holds the icon first and is then reused for the id.
                String value = null;
                String text;
                String type;
                long timestamp;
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
                // The constructor assigns a random UUID. Two lines below it is replaced by the
                // stored id, which may be null.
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
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }

    public ScanListCallable(ScanDaoImpl dao, r_2 query)
    {
        this.dao = dao;
        this.query = query;
    }

    /**
     * query.l() runs only when this callable is finalized, not after each call(), so call() can
     * run repeatedly on the same query.
     */
    public final void finalize()
    {
        query.l();
    }
}
