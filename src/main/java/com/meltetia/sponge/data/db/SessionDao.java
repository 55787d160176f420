/*
 * Reads and writes rows of the Sessions table, blocking on the calling thread. Writes take a
 * shared statement from the SessionViewHolder built in the constructor, bind their arguments in
 * the order each field's comment gives and hand the statement to execute. execute runs it in a
 * transaction of its own and always releases it afterwards. Reads build a RoomSQLiteQuery and let
 * readSessions turn every row into a SessionEntity. Every path first calls
 * assertNotSuspendingTransaction, so none of these methods may be called from a coroutine holding
 * a suspending Room transaction.
 */
package com.meltetia.sponge.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.SessionViewHolder;

import common.DateConverter;

import entity.SessionEntity;

import session.SessionStatus;
import session.SessionType;

import sorting.SortOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Sessions DAO. Its write statements are those of SessionViewHolder's statement form; the
 * fields below name each one after its SQL (the keep, skip and delete counters are read by
 * MediaReviewRepository.updateActionTimes). The read queries are written here in the form Room
 * generates.
 */
public final class SessionDao {

    public final SpongeDatabase db;
    public final SessionViewHolder statements;

    /** INSERT into Sessions (MediaReviewInsertStatement kind 1). */
    public final EntityInsertionAdapter insertAdapter;
    /** keepCount + 1; binds (updatedAt, id). */
    public final SharedSQLiteStatement incrementKeepCountStatement;
    /** skipCount + 1; binds (updatedAt, id). */
    public final SharedSQLiteStatement incrementSkipCountStatement;
    /** deleteCount + 1 and deleteSize + size; binds (updatedAt, size, id). */
    public final SharedSQLiteStatement incrementDeleteCountStatement;
    /** keepCount - 1; binds (updatedAt, id). */
    public final SharedSQLiteStatement decrementKeepCountStatement;
    /** skipCount - 1; binds (updatedAt, id). */
    public final SharedSQLiteStatement decrementSkipCountStatement;
    /** deleteCount - 1 and deleteSize - size; binds (size, updatedAt, id). */
    public final SharedSQLiteStatement decrementDeleteCountStatement;
    /** status; binds (status, updatedAt, id). */
    public final SharedSQLiteStatement updateStatusStatement;
    /** timeSpent + time; binds (time, updatedAt, id). */
    public final SharedSQLiteStatement updateTimeSpentStatement;
    /** deletes one session; binds (id). */
    public final SharedSQLiteStatement deleteByIdStatement;
    /** deletes one session that has no keep, skip, delete or move; binds (id). */
    public final SharedSQLiteStatement deleteIfEmptyStatement;
    /** deletes every session. */
    public final SharedSQLiteStatement deleteAllStatement;
    /** deleteSize; binds (size, id). */
    public final SharedSQLiteStatement updateDeleteSizeStatement;
    /** sortImagesBy; binds (sort, id). */
    public final SharedSQLiteStatement updateSortStatement;

    /**
     * All statements come from one SessionViewHolder built on the same database. Each field is
     * cast to the Room type the DAO uses, so a mismatch surfaces as ClassCastException when the
     * DAO is created rather than at first use.
     */
    public SessionDao(SpongeDatabase database) {
        this.db = database;
        this.statements = new SessionViewHolder(database);
        this.insertAdapter = (EntityInsertionAdapter) statements.headerLabel;
        this.incrementKeepCountStatement = (SharedSQLiteStatement) statements.sortRow;
        this.incrementSkipCountStatement = (SharedSQLiteStatement) statements.skipButton;
        this.incrementDeleteCountStatement = (SharedSQLiteStatement) statements.deleteButton;
        this.decrementKeepCountStatement = (SharedSQLiteStatement) statements.keepUndoButton;
        this.decrementSkipCountStatement = (SharedSQLiteStatement) statements.moveUndoButton;
        this.decrementDeleteCountStatement = (SharedSQLiteStatement) statements.thumbnailView;
        this.updateStatusStatement = (SharedSQLiteStatement) statements.statusCard;
        this.updateTimeSpentStatement = (SharedSQLiteStatement) statements.timeSpentView;
        this.deleteByIdStatement = (SharedSQLiteStatement) statements.dateView;
        this.deleteIfEmptyStatement = (SharedSQLiteStatement) statements.shimmerLayout;
        this.deleteAllStatement = (SharedSQLiteStatement) statements.recyclerView;
        this.updateDeleteSizeStatement = (SharedSQLiteStatement) statements.sortButton;
        this.updateSortStatement = (SharedSQLiteStatement) statements.sizeView;
    }

    /**
     * Inserts the row in a transaction and returns its new id; an id of 0 lets SQLite assign one.
     */
    public long insertSession(SessionEntity session) {
        // Room rejects this blocking call when it comes from a coroutine inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            final long id = insertAdapter.insertAndReturnId(session);
            // Marked successful only after the insert returned. If insertAndReturnId throws,
            // endTransaction in finally rolls the insert back and the exception reaches the
            // caller.
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** Every session with this status, oldest first. */
    public List<SessionEntity> getSessionsByStatus(SessionStatus status) {
        // Taken from Room's shared query pool with one argument slot; readSessions releases it in
        // its finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Sessions WHERE status = ? ORDER BY createdAt", 1);
        // Statuses are stored by enum name, and readSessions parses them back with valueOf; a null
        // status throws NullPointerException here before any query runs.
        query.bindString(1, status.name());
        return readSessions(query);
    }

    /** The session with this id, or null when there is none. */
    public SessionEntity getSessionById(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Sessions WHERE id = ?", 1);
        query.bindLong(1, id);
        final List<SessionEntity> rows = readSessions(query);
        // With no matching row the list is empty and null is returned; if several rows matched,
        // the first in cursor order would win.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every session, oldest first. */
    public List<SessionEntity> getAllSessions() {
        // No arguments are bound; an empty table yields an empty list, never null.
        return readSessions(RoomSQLiteQuery.acquire("SELECT * FROM Sessions ORDER BY createdAt", 0));
    }

    /** Adds timeSpent to the session's time and sets its updatedAt. */
    public void updateSessionTimestamps(long sessionId, long timeSpent, Date updatedAt) {
        // The statement adds to the stored value instead of replacing it: with timeSpent 30 on a
        // session whose time was 100, the row ends at 130.
        final SupportSQLiteStatement statement = updateTimeSpentStatement.acquire();
        statement.bindLong(1, timeSpent);
        // A date that DateConverter turns into null is written as SQL NULL by bindDate.
        bindDate(statement, 2, updatedAt);
        statement.bindLong(3, sessionId);
        execute(updateTimeSpentStatement, statement);
    }

    /** Sets the total size of the session's deletions. */
    public void updateSessionSize(long sessionId, long size) {
        // Unlike the increment and decrement statements, this replaces deleteSize outright and
        // leaves updatedAt unchanged.
        final SupportSQLiteStatement statement = updateDeleteSizeStatement.acquire();
        statement.bindLong(1, size);
        statement.bindLong(2, sessionId);
        execute(updateDeleteSizeStatement, statement);
    }

    public void updateStatus(long sessionId, SessionStatus status, Date updatedAt) {
        final SupportSQLiteStatement statement = updateStatusStatement.acquire();
        // Written as the enum name, the same text getSessionsByStatus binds and readSessions
        // parses with valueOf.
        statement.bindString(1, status.name());
        bindDate(statement, 2, updatedAt);
        statement.bindLong(3, sessionId);
        execute(updateStatusStatement, statement);
    }

    public void updateSortOrder(long sessionId, SortOrder sortOrder) {
        final SupportSQLiteStatement statement = updateSortStatement.acquire();
        // formatSortOrder gives the text that readSessions turns back with parseSortOrder, so the
        // two must remain inverses. updatedAt is not touched here.
        statement.bindString(1, SessionViewHolder.formatSortOrder(sortOrder));
        statement.bindLong(2, sessionId);
        execute(updateSortStatement, statement);
    }

    public void deleteSession(long sessionId) {
        final SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        // When no row has this id nothing is deleted and no error is raised.
        statement.bindLong(1, sessionId);
        execute(deleteByIdStatement, statement);
    }

    /** Deletes the session only when no item of it was kept, skipped, deleted or moved. */
    public void deleteSessionIfEmpty(long sessionId) {
        final SupportSQLiteStatement statement = deleteIfEmptyStatement.acquire();
        // When the session has recorded activity, the statement matches no row and the call
        // returns normally.
        statement.bindLong(1, sessionId);
        execute(deleteIfEmptyStatement, statement);
    }

    public void deleteAll() {
        // No argument is bound; the statement is still acquired and then released by execute like
        // the others.
        execute(deleteAllStatement, deleteAllStatement.acquire());
    }

    /**
     * Runs one acquired statement in a transaction of its own. The inner finally ends the
     * transaction whether or not the update threw, rolling back when setTransactionSuccessful was
     * not reached. The outer finally returns the statement to its SharedSQLiteStatement even if
     * beginTransaction throws, so the next acquire can reuse it.
     */
    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        db.assertNotSuspendingTransaction();
        try {
            db.beginTransaction();
            try {
                // The affected-row count is discarded, so an update or delete that matches no row
                // passes silently.
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }

    /**
     * Converts through DateConverter and binds the resulting millisecond value; when the converter
     * gives null, the parameter is bound explicitly as SQL NULL.
     */
    private static void bindDate(SupportSQLiteStatement statement, int index, Date date) {
        final Long timestamp = DateConverter.dateToTimestamp(date);
        if (timestamp == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, timestamp);
        }
    }

    /**
     * Maps every row of the query to a SessionEntity. Column indexes are looked up once by name
     * before the loop, so the column order of the SELECT does not matter, but a missing column
     * throws IllegalArgumentException before any row is read. The cursor is closed and the query
     * released in finally, even when a row fails to parse.
     */
    private List<SessionEntity> readSessions(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // Run without copying the cursor and without a cancellation signal, so rows are read
        // straight from the database cursor.
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int timeSpentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeSpent");
            final int keepCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keepCount");
            final int deleteCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteCount");
            final int skipCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skipCount");
            final int moveCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moveCount");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int cleaningTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cleaningType");
            final int bucketNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreBucketDisplayName");
            final int bucketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreBucketId");
            final int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int deleteSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteSize");
            final int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortImagesBy");
            final int randomSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "randomSize");
            // Sized to the row count up front, so the list does not grow while it is being filled.
            final List<SessionEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // valueOf throws IllegalArgumentException for text that is not an enum name and
                // NullPointerException for a NULL status, and either one aborts the whole read.
                final SessionStatus status = SessionStatus.valueOf(cursor.getString(statusIndex));
                final SessionType cleaningType = SessionViewHolder.parseMode(cursor.getString(cleaningTypeIndex));
                final SortOrder sortOrder = SessionViewHolder.parseSortOrder(cursor.getString(sortIndex));
                // A NULL timestamp (not written by this app) reads as the epoch, never as null.
                final Date createdAt = cursor.isNull(createdAtIndex) ? new Date(0L) : DateConverter.fromTimestamp(cursor.getLong(createdAtIndex));
                final Date updatedAt = cursor.isNull(updatedAtIndex) ? new Date(0L) : DateConverter.fromTimestamp(cursor.getLong(updatedAtIndex));
                // The nullable columns are tested with isNull first because getLong and getInt
                // give no null; the counts and deleteSize are read directly, so they never come
                // back as null.
                result.add(new SessionEntity(
                        cursor.getLong(idIndex),
                        cursor.getLong(timeSpentIndex),
                        cursor.getLong(keepCountIndex),
                        cursor.getLong(deleteCountIndex),
                        cursor.getLong(skipCountIndex),
                        cursor.getLong(moveCountIndex),
                        status,
                        createdAt,
                        updatedAt,
                        cleaningType,
                        cursor.isNull(bucketNameIndex) ? null : cursor.getString(bucketNameIndex),
                        cursor.isNull(bucketIdIndex) ? null : cursor.getLong(bucketIdIndex),
                        cursor.isNull(monthIndex) ? null : cursor.getInt(monthIndex),
                        cursor.isNull(yearIndex) ? null : cursor.getInt(yearIndex),
                        cursor.getLong(deleteSizeIndex),
                        sortOrder,
                        cursor.isNull(randomSizeIndex) ? null : cursor.getInt(randomSizeIndex)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
