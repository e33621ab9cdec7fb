/*
 * Builds or reuses the single scan database and exposes its DAO and a LiveData of all scans.
 * Nested AsyncTasks run insert and delete off the calling thread, each taking a single ScanEntity.
 */
package app.scan.storage;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

import java.util.List;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class ScanRepository
{
    public final ScanDao dao;
    public final LiveData<List<ScanEntity>> allScans;

    public ScanRepository(Application application) {
        ScanRoomDatabase database;
        ScanRoomDatabase db = ScanRoomDatabase.instance;
        // Checked and built under the class lock, so concurrent constructors create only one
        // database instance.
        synchronized (ScanRoomDatabase.class) {
            if (ScanRoomDatabase.instance == null) {

                RoomDatabase.Builder builder = Room.databaseBuilder(application.getApplicationContext(), ScanRoomDatabase.class, "scan_database");
                // If the schema version changes without a migration, the tables are dropped and
                // recreated, and stored scans are lost.
                builder.fallbackToDestructiveMigration();
                RoomDatabase.Callback roomCallback = ScanRoomDatabase.roomCallback;
                // Throws if the shared callback is null, before it is added to the builder.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomCallback, "callback");
                builder.addCallback(roomCallback);
                ScanRoomDatabase.instance = (ScanRoomDatabase) builder.build();
            }
            database = ScanRoomDatabase.instance;
        }
        dao = database.scanDao();
        // Fetched once per repository. Observers receive updated lists as the table changes.
        allScans = dao.getAll();
    }

    public static final class ScanDeleteTask extends AsyncTask
    {
        public final ScanDao dao;

        /**
         * Uses only the first element. An empty parameter array throws before the DAO is called.
         */
        public final Object doInBackground(Object[] parameters)
        {
            ScanEntity args[] = (ScanEntity[])parameters;
            ScanEntity scan = args[0];
            dao.delete(scan);
            return null;
        }

        public ScanDeleteTask(ScanDao dao) { this.dao = dao; }
    }

    public static final class ScanInsertTask extends AsyncTask
    {

        /**
         * Like ScanDeleteTask, only the first parameter is inserted.
         */
        public final Object doInBackground(Object parameters[])
        {
            ScanEntity args[] = (ScanEntity[])parameters;
            ScanEntity scan = args[0];
            dao.insert(scan);
            return null;
        }

        public final ScanDao dao;

        public ScanInsertTask(ScanDao dao) { this.dao = dao; }
    }
}
