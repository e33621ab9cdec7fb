/*
 * Room-style data access for the scans table. Writes go through adapter-built statements inside
 * explicit transactions, and reads go through a callable that the invalidation tracker reruns
 * whenever the table changes.
 */
package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

import java.util.Locale;
import java.util.Map;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.List;

public final class ScanDaoImpl implements ScanDao
{
    public final RoomDatabase database;
    public final ScanDeleteAdapter deletionAdapter;
    public final ScanInsertAdapter insertionAdapter;

    /**
     * The query is not run here. The callable runs it each time the LiveData becomes active or the
     * "scans" table is invalidated by a write.
     */
    public final LiveData<List<ScanEntity>> getAll()
    {
        ScanListCallable callable = new ScanListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM scans", 0));
        RoomDatabase database = this.database;
        String tableNames[] = new String[1];
        tableNames[0] = "scans";
        return database.getInvalidationTracker().createLiveData(tableNames, false, callable);
    }

    /**
     * If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction rolls
     * the change back.
     */
    public final void delete(ScanEntity scan)
    {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try
        {
            ScanDeleteAdapter deleteAdapter = this.deletionAdapter;
            androidx.sqlite.db.SupportSQLiteStatement statement = deleteAdapter.acquire();

            try
            {
                deleteAdapter.bind(statement, scan);
                statement.executeUpdateDelete();
            }

            finally
            {
                // Released in finally so the adapter's shared statement can be reused even after a
                // failed delete.
                deleteAdapter.release(statement);
            }
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
    }

    public ScanDaoImpl(ScanRoomDatabase database)
    {
        this.database = database;
        this.insertionAdapter = new ScanInsertAdapter(database);
        this.deletionAdapter = new ScanDeleteAdapter(database);
        new ScanUpdateAdapter(database);
        new ScanDeleteAllQuery(database);
    }

    /**
     * An exception from insert, such as a duplicate id, skips setTransactionSuccessful, and the
     * transaction is rolled back.
     */
    public final void insert(ScanEntity scan)
    {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try
        {
            insertionAdapter.insert(scan);
            database.setTransactionSuccessful();
        }
        finally
        {
            database.endTransaction();
        }
    }
}
