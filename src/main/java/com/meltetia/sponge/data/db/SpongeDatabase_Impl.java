/*
 * Builds the open helper that creates, checks and opens the file for SpongeDatabase, and adds the
 * invalidation tracker and the DAO getters. Room passes the builder's configuration to
 * createOpenHelper. On first creation the Delegate writes both tables and the identity row; when
 * Room validates, it compares the live tables with the expected ones; on open it stores the
 * connection and starts change tracking. clearAllTables empties both tables. Each DAO getter
 * builds its DAO once, under this instance's lock, and returns that same object afterwards.
 */
package com.meltetia.sponge.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.ReviewConverterHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The half of SpongeDatabase that Room's annotation processor would generate: the schema
 * (version 1), its check on open, the invalidation tracker over both tables, and one lazily built
 * instance of each DAO.
 */
public final class SpongeDatabase_Impl extends SpongeDatabase {

    /**
     * Only id auto-increments, and updatedAt and createdAt are the only nullable columns.
     * onValidateSchema must list the same types and nullability, or Room rejects the file.
     */
    static final String CREATE_MEDIA_REVIEWS = "CREATE TABLE IF NOT EXISTS `MediaReviews` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaStoreId` INTEGER NOT NULL, `actionStatus` TEXT NOT NULL, `review` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `updatedAt` INTEGER, `createdAt` INTEGER)";

    /**
     * createdAt, updatedAt, mediaStoreBucketDisplayName, mediaStoreBucketId, month, year and
     * randomSize are nullable. Every other column is NOT NULL, so inserts must supply it.
     */
    static final String CREATE_SESSIONS = "CREATE TABLE IF NOT EXISTS `Sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeSpent` INTEGER NOT NULL, `keepCount` INTEGER NOT NULL, `deleteCount` INTEGER NOT NULL, `skipCount` INTEGER NOT NULL, `moveCount` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `cleaningType` TEXT NOT NULL, `mediaStoreBucketDisplayName` TEXT, `mediaStoreBucketId` INTEGER, `month` INTEGER, `year` INTEGER, `deleteSize` INTEGER NOT NULL, `sortImagesBy` TEXT NOT NULL, `randomSize` INTEGER)";

    // Any change of the two statements above must change this hash and the version.
    static final String IDENTITY_HASH = "0b7ea88c68076e199d73da6aeb57725d";

    /**
     * Volatile, so a DAO built under the lock is fully visible to threads that read it on the
     * unlocked fast path.
     */
    private volatile ReviewConverterHolder _mediaReviewDao;

    private volatile SessionDao _sessionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version that Room compares with the file's stored version, so
        // raising it needs a matching migration. Both hash arguments are IDENTITY_HASH, so a file
        // whose room_master_table holds any other hash fails to open.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_MEDIA_REVIEWS);
                db.execSQL(CREATE_SESSIONS);
                // room_master_table keeps the single row whose identity_hash RoomOpenHelper checks
                // against IDENTITY_HASH on open. INSERT OR REPLACE keeps it to one row if creation
                // runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room rebuilds the schema destructively: both tables and their data are
                // gone before any callback hears of it.
                db.execSQL("DROP TABLE IF EXISTS `MediaReviews`");
                db.execSQL("DROP TABLE IF EXISTS `Sessions`");
                // Read once into a local; the list may be null when no callbacks were registered.
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the connection for RoomDatabase and starts change tracking on it before
                // any callback gets a chance to write.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS sync triggers before a migration; no table in this schema is an
                // FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Each Column gives the name, SQL type, not-null flag, position in the primary key (0
            // when not part of it) and default. For example, id is INTEGER, not null, at key
            // position 1, while updatedAt is nullable at position 0, matching
            // CREATE_MEDIA_REVIEWS. The two empty sets mean no foreign keys and no indices.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> reviewColumns = new HashMap<>(9);
                reviewColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                reviewColumns.put("mediaStoreId", new TableInfo.Column("mediaStoreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                reviewColumns.put("actionStatus", new TableInfo.Column("actionStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                reviewColumns.put("review", new TableInfo.Column("review", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                reviewColumns.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                reviewColumns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                reviewColumns.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                reviewColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                reviewColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo reviews = new TableInfo("MediaReviews", reviewColumns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo existingReviews = TableInfo.read(db, "MediaReviews");
                // TableInfo.read loads the file's actual columns. Any difference in type,
                // nullability or key position fails here, and Sessions is then not examined.
                if (!reviews.equals(existingReviews)) {
                    return new RoomOpenHelper.ValidationResult(false, "MediaReviews(entity.CacheRecord).\n Expected:\n" + reviews + "\n Found:\n" + existingReviews);
                }
                // Same comparison for Sessions, with one entry per column of CREATE_SESSIONS.
                final HashMap<String, TableInfo.Column> sessionColumns = new HashMap<>(17);
                sessionColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("timeSpent", new TableInfo.Column("timeSpent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("keepCount", new TableInfo.Column("keepCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("deleteCount", new TableInfo.Column("deleteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("skipCount", new TableInfo.Column("skipCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("moveCount", new TableInfo.Column("moveCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("cleaningType", new TableInfo.Column("cleaningType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("mediaStoreBucketDisplayName", new TableInfo.Column("mediaStoreBucketDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("mediaStoreBucketId", new TableInfo.Column("mediaStoreBucketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("deleteSize", new TableInfo.Column("deleteSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("sortImagesBy", new TableInfo.Column("sortImagesBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                sessionColumns.put("randomSize", new TableInfo.Column("randomSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo sessions = new TableInfo("Sessions", sessionColumns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo existingSessions = TableInfo.read(db, "Sessions");
                if (!sessions.equals(existingSessions)) {
                    return new RoomOpenHelper.ValidationResult(false, "Sessions(entity.SessionEntity).\n Expected:\n" + sessions + "\n Found:\n" + existingSessions);
                }
                // Reached only when both tables match. A false result above makes Room stop the
                // open and report its message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper takes the name from the builder, so SpongeDatabase.DATABASE_NAME picks the
        // file, and openCallback handles creation, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views. Only the two named tables are
        // watched, so a write to either one notifies that table's observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "MediaReviews", "Sessions");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction covers both deletes, so a failure empties neither table.
            super.beginTransaction();
            // DELETE keeps the AUTOINCREMENT counters in sqlite_sequence, so new ids continue
            // after the old highest one instead of restarting at 1.
            db.execSQL("DELETE FROM `MediaReviews`");
            db.execSQL("DELETE FROM `Sessions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when a delete fails. The FULL checkpoint copies the write-ahead log into
            // the main file before pages are reclaimed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller already holds one, for
            // example by calling this from runInTransaction, endTransaction closed only the inner
            // level, inTransaction stays true, and VACUUM is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ReviewConverterHolder mediaReviewDao() {
        // Returns without locking once the DAO exists. The second null check inside the lock stops
        // two racing threads from each building one, so every caller shares one
        // ReviewConverterHolder.
        if (_mediaReviewDao != null) {
            return _mediaReviewDao;
        }
        synchronized (this) {
            if (_mediaReviewDao == null) {
                _mediaReviewDao = new ReviewConverterHolder(this);
            }
            return _mediaReviewDao;
        }
    }

    @Override
    public SessionDao sessionDao() {
        // Same pattern, locking the same monitor as mediaReviewDao, so building one DAO briefly
        // blocks building the other.
        if (_sessionDao != null) {
            return _sessionDao;
        }
        synchronized (this) {
            if (_sessionDao == null) {
                _sessionDao = new SessionDao(this);
            }
            return _sessionDao;
        }
    }
}
