package app.scan.storage;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

import java.util.Locale;
import java.util.Map;

import k1.j_2;
import k1.p_2;
import k1.r_2;
import k1.u_2;

public final class ScanDaoImpl implements ScanDao
{
    public final p_2 database;
    public final ScanDeleteAdapter deletionAdapter;
    public final ScanInsertAdapter insertionAdapter;

    /**
     * Every resolved table name must be a key of d in lower case. An unknown name throws
     * IllegalArgumentException before any query runs.
     */
    public final u_2 getAll()
    {
        ScanListCallable callable = new ScanListCallable(this, r_2.f(0, "SELECT * FROM scans"));
        p_2 database = this.database;
        String tableNames[] = new String[1];
        tableNames[0] = "scans";
        j_2 liveDataFactory = database.e;
        liveDataFactory.getClass();
        String resolvedNames[] = liveDataFactory.d(tableNames);
        for (String table : resolvedNames)
        {
            Map countingLiveDataObservers = liveDataFactory.d;
            // Lower-casing with Locale.US keeps the lookup independent of the device locale; under
            // a Turkish locale, "I" would not lower-case to "i".
            Locale locale = Locale.US;
            aa.h_2.d(locale, "US");
            String lowercaseName = table.toLowerCase(locale);
            aa.h_2.d(lowercaseName, "this as java.lang.String).toLowerCase(locale)");

            if (!countingLiveDataObservers.containsKey(lowercaseName))
            {
                String message = "There is no table with name ".concat(table);
                throw new IllegalArgumentException(message.toString());
            }
        }
        k1.i_2 liveDataFactory2 = liveDataFactory.j;
        liveDataFactory2.getClass();
        return new u_2((p_2)(liveDataFactory2.c), liveDataFactory2, callable, resolvedNames);
    }

    /**
     * b() and c() run before the try. o() is reached only if the statement completes without
     * throwing. f() runs on every path, so each c() is matched by f().
     */
    public final void delete(ScanEntity scan)
    {
        p_2 database = this.database;
        database.b();
        database.c();

        try
        {
            ScanDeleteAdapter deleteAdapter = this.deletionAdapter;
            o1.f_2 statement = deleteAdapter.a();

            try
            {
                deleteAdapter.d(statement, scan);
                statement.i();
            }

            finally
            {
                // The statement is handed back through c even when binding or execution throws.
                deleteAdapter.c(statement);
            }
            database.o();
        }
        finally
        {
            database.f();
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
     * Same order as delete: o() only on success, f() always.
     */
    public final void insert(ScanEntity scan)
    {
        p_2 database = this.database;
        database.b();
        database.c();
        try
        {
            insertionAdapter.e(scan);
            database.o();
        }
        finally
        {
            database.f();
        }
    }
}
