/*
 * Declares the Room database of ScanEntity rows at schema version 1, with no exported schema, plus
 * a shared static instance field and an empty open callback.
 */
package com.fennonix.qr.scanner.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.scan.storage.ScanDao;
import app.scan.storage.ScanDaoImpl;
import app.scan.storage.ScanEntity;

/** The scan history database; room-compiler writes its implementation. */
@Database(entities = ScanEntity.class, version = 1, exportSchema = false)
public abstract class ScanRoomDatabase extends RoomDatabase {
    /**
     * Public and mutable: HistoryFragmentTest sets it to null before each test.
     */
    public static ScanRoomDatabase instance;

    public static final RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {};

    /**
     * Each call makes a new ScanDaoImpl over this database; none is cached.
     */
    public ScanDao scanDao() {
        return new ScanDaoImpl(this);
    }
}
