// Stand-in for Firebase transport's SQLite event store (not served): delivery contexts and their
// events in a SQLite database; clean-up drops events older than a week.
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import encoding.PayloadEncoding;

import transport.DeliveryContext;

public final class SqlEventStore extends SQLiteOpenHelper implements StoreCleaner {

    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");
    static final long MAX_AGE_MILLIS = 7 * 24 * 3600 * 1000L;

    public interface DatabaseFunction {
        Object apply(Object database);
    }

    public static final class Event {
        public final DeliveryContext context;
        public final byte[] payload;
        public final long time;

        public Event(DeliveryContext context, byte[] payload, long time) {
            this.context = context;
            this.payload = payload;
            this.time = time;
        }
    }

    public SqlEventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contexts (_id INTEGER PRIMARY KEY, backend TEXT NOT NULL, priority INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload BLOB, encoding TEXT, time INTEGER NOT NULL)");
    }

    /**
     * onUpgrade does nothing in this stub, unlike Firebase transport's store, which migrates an
     * older database schema step by step. Here the version passed to the constructor stays 1, so
     * no upgrade is ever requested.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public static Long findContextId(SQLiteDatabase db, DeliveryContext context) {
        try (Cursor cursor = db.rawQuery("SELECT _id FROM contexts WHERE backend = ? AND priority = ?",
                new String[]{context.backend, String.valueOf(context.priority)})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    public void recordEvents(Iterable<Event> events) {
        SQLiteDatabase db = getDatabase();
        for (Event event : events) {
            Long contextId = findContextId(db, event.context);
            if (contextId == null) {
                ContentValues context = new ContentValues();
                context.put("backend", event.context.backend);
                context.put("priority", event.context.priority);
                contextId = db.insert("contexts", null, context);
            }
            ContentValues values = new ContentValues();
            values.put("context_id", contextId);
            values.put("payload", event.payload);
            values.put("encoding", DEFAULT_ENCODING.name);
            values.put("time", event.time);
            db.insert("events", null, values);
        }
    }

    @Override
    public int cleanUp() {
        return getDatabase().delete("events", "time < ?", new String[]{String.valueOf(System.currentTimeMillis() - MAX_AGE_MILLIS)});
    }
}
