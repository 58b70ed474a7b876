/*
 * Backs a Room database holding one table, RADAR, and supplies the pieces Room's runtime asks a
 * RoomDatabase subclass for. createOpenHelper builds the SQLite open helper, whose delegate
 * creates, drops, validates and opens the schema at version 1. Its onOpen stores the open
 * connection and starts the invalidation tracker, which watches RADAR. The DAO is created lazily
 * and shared through radarDao$radardbmodule_release, and clearAllTables empties RADAR off the main
 * thread.
 */
package lib.module.radardbmodule.local;

import dao.RadarDao;
import dao.RadarDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RadarDatabase_Impl extends RadarDatabase {

    /**
     * Cached DAO, built on first request; volatile so the unsynchronized null check in the
     * accessor sees an instance published by another thread.
     */
    private volatile RadarDao _radarDao;

    public void clearAllTables() {
        // Refuses to run on the main thread because the delete, checkpoint and VACUUM below block
        // on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RADAR`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint happens even if the DELETE failed; a full WAL
            // checkpoint writes logged pages back into the main file before VACUUM compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // With no shadow tables or views, only RADAR is tracked, and observers of it are told
        // after writes to that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] { "RADAR" });
    }

    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the primary key and every column is nullable; onValidateSchema below must
                // describe exactly these columns or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RADAR` (`id` INTEGER, `X` REAL, `Y` REAL, `TYPE` INTEGER, `SPEED` INTEGER, `DIRTYPE` INTEGER, `DIRECTION` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash so a later open can tell whether the file
                // matches the expected schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5966319c2a84fe5f4b1c3412965a123f')");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RADAR`");
                // Callbacks are notified only after the table is dropped, so they can react to the
                // data lost in a destructive migration.
                if (RadarDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : RadarDatabase_Impl.this.mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase _db) {
                if (RadarDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : RadarDatabase_Impl.this.mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is kept before the invalidation tracker is initialised on it and
                // before user callbacks see it.
                RadarDatabase_Impl.this.mDatabase = _db;
                RadarDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RadarDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : RadarDatabase_Impl.this.mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsRADAR = new HashMap<>(7);
                // Arguments are name, type, notNull, primary-key position (1 for id, 0 for the
                // others), default value and where the column definition came from.
                _columnsRADAR.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsRADAR.put("X", new TableInfo.Column("X", "REAL", false, 0, null, 1));
                _columnsRADAR.put("Y", new TableInfo.Column("Y", "REAL", false, 0, null, 1));
                _columnsRADAR.put("TYPE", new TableInfo.Column("TYPE", "INTEGER", false, 0, null, 1));
                _columnsRADAR.put("SPEED", new TableInfo.Column("SPEED", "INTEGER", false, 0, null, 1));
                _columnsRADAR.put("DIRTYPE", new TableInfo.Column("DIRTYPE", "INTEGER", false, 0, null, 1));
                _columnsRADAR.put("DIRECTION", new TableInfo.Column("DIRECTION", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRADAR = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRADAR = new HashSet<>(0);
                TableInfo _infoRADAR = new TableInfo("RADAR", _columnsRADAR, _foreignKeysRADAR, _indicesRADAR);
                TableInfo _existingRADAR = TableInfo.read(_db, "RADAR");
                // Any difference in columns, foreign keys or indices from the live table fails
                // validation, and the message shows both the expected and the found layouts.
                if (!_infoRADAR.equals(_existingRADAR))
                    return new RoomOpenHelper.ValidationResult(false, "RADAR(lib.module.radardbmodule.local.entity.RadarEntity).\n Expected:\n" + _infoRADAR + "\n Found:\n" + _existingRADAR);
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },                                            "5966319c2a84fe5f4b1c3412965a123f", "ff59ebae5c6f5b355b8fd8c993baed79");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The configured factory picks the concrete SQLite implementation; a null name gives an
        // in-memory database.
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so nothing is added to the migrations Room applies.
        return new ArrayList<>();
    }

    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO to the converter classes it needs, so Room can check they were supplied
        // when the database was built.
        _typeConvertersMap.put(RadarDao.class, RadarDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    public RadarDao radarDao$radardbmodule_release() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (_radarDao != null)
            return _radarDao;
        synchronized (this) {
            if (this._radarDao == null) {
                this._radarDao = new RadarDao_Impl(this);
            }
            return this._radarDao;
        }
    }
}
