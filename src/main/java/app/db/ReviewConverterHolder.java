/*
 * Serves two roles, chosen by kind. With kind 0 it is the data-access layer for the MediaReviews
 * table: it builds one insert adapter and six shared write statements over a RoomDatabase. Six
 * write methods acquire a shared statement, bind it and run it in a transaction before releasing
 * it, while the IN-list updates compile fresh SQL on each call. Reads go through
 * findByMediaStoreId or readReview, which turn stored strings back into enums using the same
 * string converters that the bind methods use in the other direction. Kind 2 holds Material
 * calendar item styles and a fill Paint, and kinds 5, 6, 7 and 9 hold layout views; kind 9 is
 * built by inflateViewHolder.
 */
package app.db;

import app.media.ActionResultStatus;
import app.media.ActionType;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sponge.app.R;
import com.meltetia.sponge.ui.controls.textfield.TextField;

import common.DateConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import entity.CacheRecord;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import kotlin.jvm.internal.Intrinsics;

import media.MediaType;

import java.util.Date;
import java.util.List;

public final class ReviewConverterHolder {

    /**
     * Set once by the chosen constructor: 0 for the database constructor, 2 for the Context one,
     * and the passed value for the view constructor. getRoot and the view constructor branch on
     * it.
     */
    public final int kind;

    /**
     * The first slot holds the RoomDatabase for kind 0, the root view for the view kinds and the
     * day item style for kind 2. The database methods cast it to RoomDatabase on every use.
     */
    public Object database;
    /**
     * These seven slots keep their database names for every kind. For kind 0 they hold Room
     * statements; for the other kinds they hold views or calendar styles in constructor argument
     * order, which the named fields below copy.
     */
    public Object insertStatement;
    public Object updateStatement;
    public Object deleteAllStatement;
    public Object deleteByIdStatement;
    public Object updateActionStatusStatement;
    public Object deleteBySessionStatement;
    public Object updateReviewStatement;

    /*
     * Kind 6, the binding of fragment_log_in_with_password (LogInWithPasswordFragment): the seven
     * views in slot order (continue button, forgot-password link, header, loading animation, e-mail
     * message, e-mail, password field), by name. Unset for the other kinds.
     */
    public Object continueButton;
    public Object forgotPasswordTextView;
    public Object headerView;
    public Object loadingView;
    public Object emailMessageTextView;
    public Object emailTextView;
    public TextField passwordField;
    /** The reset-app screen's clear-all button (kind 7; the same view as updateStatement). */
    public Object clearAllButton;
    /**
     * Kind 9 (layout_list_item_pending_session, HomeListAdapter's in-progress and pending rows) by
     * name: title, bottom subtitle, progress, type icon, coloured side bar and the tappable card.
     */
    public Object titleText;
    public Object subtitleText;
    public Object progressIndicator;
    public Object iconImage;
    public Object cardView;
    public Object clickableCard;
    /**
     * Kind 5 (fragment_completed_sessions) by name: the list, its shimmer, the start-cleaning
     * button and the empty-state layout.
     */
    public Object recyclerView;
    public Object loadingLayout;
    public Object button;
    public Object emptyLayout;

    /**
     * Every statement receives this holder so that its bind code can reach the converters. The
     * two-argument ReviewWriteStatement constructor gives kind 0, the full-row update; kinds 1 to
     * 5 select the delete-all, delete-by-id, status-by-session, delete-by-session and review-by-id
     * SQL.
     */
    public ReviewConverterHolder(RoomDatabase database) {
        this.kind = 0;
        this.database = database;
        this.insertStatement = new MediaReviewInsertStatement(this, database, 0);
        this.updateStatement = new ReviewWriteStatement(this, database);
        this.deleteAllStatement = new ReviewWriteStatement(this, database, 1);
        this.deleteByIdStatement = new ReviewWriteStatement(this, database, 2);
        this.updateActionStatusStatement = new ReviewWriteStatement(this, database, 3);
        this.deleteBySessionStatement = new ReviewWriteStatement(this, database, 4);
        this.updateReviewStatement = new ReviewWriteStatement(this, database, 5);
    }

    /**
     * Generic form for the view-binding kinds: the root goes into database and the seven views
     * fill the slots in argument order. Kinds 6, 9 and 5 then copy them into named fields; kinds
     * without a branch, such as 7, keep only the slots.
     */
    public ReviewConverterHolder(Object root, Object insertStatement, Object updateStatement, Object deleteAllStatement, Object deleteByIdStatement, Object updateActionStatusStatement, Object deleteBySessionStatement, Object updateReviewStatement, int kind) {
        this.kind = kind;
        this.database = root;
        this.insertStatement = insertStatement;
        this.updateStatement = updateStatement;
        this.deleteAllStatement = deleteAllStatement;
        this.deleteByIdStatement = deleteByIdStatement;
        this.updateActionStatusStatement = updateActionStatusStatement;
        this.deleteBySessionStatement = deleteBySessionStatement;
        this.updateReviewStatement = updateReviewStatement;
        if (kind == 6) {
            // The password log-in screen's views, by name.
            this.continueButton = insertStatement;
            this.forgotPasswordTextView = updateStatement;
            this.headerView = deleteAllStatement;
            this.loadingView = deleteByIdStatement;
            this.emailMessageTextView = updateActionStatusStatement;
            this.emailTextView = deleteBySessionStatement;
            // The password field is the one slot cast on assignment, so a view of another type
            // throws ClassCastException while the binding is being built.
            this.passwordField = (TextField) updateReviewStatement;
        }
        // Assigned for every kind, not only 7; for a kind-9 row it holds the same content card as
        // clickableCard.
        this.clearAllButton = updateStatement;
        if (kind == 9) {
            // The kind-9 mapping follows inflateViewHolder's argument order: root, subtitle,
            // content card, icon, next arrow, progress, side bar, title. The next arrow is kept
            // only in deleteByIdStatement.
            this.titleText = updateReviewStatement;
            this.subtitleText = insertStatement;
            this.progressIndicator = updateActionStatusStatement;
            this.iconImage = deleteAllStatement;
            this.cardView = deleteBySessionStatement;
            this.clickableCard = updateStatement;
        } else if (kind == 5) {
            // For kind 5, deleteAllStatement, deleteByIdStatement and updateActionStatusStatement
            // get no named field.
            this.recyclerView = insertStatement;
            this.emptyLayout = updateStatement;
            this.loadingLayout = deleteBySessionStatement;
            this.button = updateReviewStatement;
        }
    }

    /**
     * The indexes given to getResourceId are the named positions in the R.styleable.MaterialCalendar
     * attribute array, whose order is fixed when the resources are built; an unset attribute gives
     * resource id 0. The array is recycled only after the last read, because a recycled TypedArray
     * must not be read again. The Paint takes the default color of the rangeFillColor list.
     */
    public ReviewConverterHolder(Context context) {
        // Kind 2 reuses the slots for calendar item styles. database holds the day style,
        // insertStatement the selected day and updateStatement today. deleteBySessionStatement
        // holds the invalid day, and deleteAllStatement, deleteByIdStatement and
        // updateActionStatusStatement hold the year, selected-year and current-year styles.
        // updateReviewStatement holds the range-fill Paint.
        this.kind = 2;
        // resolveTypedValueOrThrow reads materialCalendarStyle from the theme and throws if the
        // theme lacks it. Its data, a style resource id, supplies the defaults that
        // obtainStyledAttributes reads from.
        TypedArray attributes = context.obtainStyledAttributes(MaterialAttributes.resolveTypedValueOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data, com.google.android.material.R.styleable.MaterialCalendar);
        int dayStyle = attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayStyle, 0);
        this.database = createItemStyle(context, dayStyle);
        final int dayInvalidStyle = attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle, 0);
        this.deleteBySessionStatement = createItemStyle(context, dayInvalidStyle);
        final int daySelectedStyle = attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle, 0);
        this.insertStatement = createItemStyle(context, daySelectedStyle);
        final int dayTodayStyle = attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle, 0);
        this.updateStatement = createItemStyle(context, dayTodayStyle);
        ColorStateList colors = MaterialResources.getColorStateList(context, attributes, com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor);
        final int yearStyle = attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearStyle, 0);
        this.deleteAllStatement = createItemStyle(context, yearStyle);
        final int yearSelectedStyle = attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle, 0);
        this.deleteByIdStatement = createItemStyle(context, yearSelectedStyle);
        final int yearTodayStyle = attributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle, 0);
        this.updateActionStatusStatement = createItemStyle(context, yearTodayStyle);
        final Paint paint = new Paint();
        this.updateReviewStatement = paint;
        paint.setColor(colors.getDefaultColor());
        attributes.recycle();
    }

    /**
     * Material's CalendarItemStyle.create(context, styleResId): one calendar item's insets, fill,
     * text and stroke colours, stroke width and shape, read from the item style. The class and the
     * method are package-private in material 1.9.0, so they are reached by reflection; the result
     * is Material's own CalendarItemStyle. A style id of 0 fails with IllegalArgumentException, as
     * in Material.
     */
    static Object createItemStyle(Context context, int styleResId) {
        try {
            java.lang.reflect.Method create = Class.forName("com.google.android.material.datepicker.CalendarItemStyle")
                    .getDeclaredMethod("create", Context.class, int.class);
            create.setAccessible(true);
            // The receiver is null because create is a static method.
            return create.invoke(null, context, styleResId);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so that a runtime exception from create, such as the
            // IllegalArgumentException for style 0, reaches the caller as its own type; a checked
            // cause becomes an IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The shared statement goes back through release in the outer finally, even if execution throws. setTransactionSuccessful()
     * runs only when executeUpdateDelete() returns normally, and endTransaction() runs in every case.
     */
    public final void deleteByMediaStoreId(long mediaStoreId) {
        ((RoomDatabase)database).assertNotSuspendingTransaction();
        final SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement)deleteByIdStatement;
        final SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, mediaStoreId);
        try {
            ((RoomDatabase)database).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase)database).setTransactionSuccessful();
            }
            finally {
                ((RoomDatabase)database).endTransaction();
            }
        }
        finally {
            ((SharedSQLiteStatement)deleteByIdStatement).release(statement);
        }
    }

    /**
     * Returns the first row with this mediaStoreId, or null when none matches; any further rows
     * are ignored. Unlike readReview, a missing column throws IllegalArgumentException from
     * getColumnIndexOrThrow.
     */
    public final CacheRecord findByMediaStoreId(long mediaStoreId) {
        // acquire takes a pooled query sized for one argument. The finally returns it with
        // release, after the cursor is closed, even when reading throws.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM MediaReviews WHERE mediaStoreId = ?", 1);
        roomSQLiteQuery.bindLong(1, mediaStoreId);
        ((RoomDatabase)database).assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor cursor = DBUtil.query((RoomDatabase)database, roomSQLiteQuery, false, null);
        CacheRecord cacheRecord = null;
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int mediaStoreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreId");
            final int actionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionStatus");
            final int reviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "review");
            final int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            final int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(idIndex);
                final long storeId = cursor.getLong(mediaStoreIdIndex);
                final ActionResultStatus status = stringToStatus(cursor.getString(actionStatusIndex));
                final ActionType action = stringToAction(cursor.getString(reviewIndex));
                final long sessionId = cursor.getLong(sessionIdIndex);
                final long size = cursor.getLong(sizeIndex);
                final MediaType mediaType = stringToMediaType(cursor.getString(mediaTypeIndex));
                // The constructor takes no dates; both timestamps are set afterwards from their
                // columns.
                cacheRecord = new CacheRecord(id, storeId, status, action, sessionId, size, mediaType);
                Long updatedAtValue;
                if (cursor.isNull(updatedAtIndex)) {
                    updatedAtValue = null;
                }
                else {
                    updatedAtValue = cursor.getLong(updatedAtIndex);
                }
                final Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                // A NULL column reaches fromTimestamp as null. The resulting date must be
                // non-null, or checkNotNullParameter throws with "<set-?>" as the name.
                Intrinsics.checkNotNullParameter(updatedAt, "<set-?>");
                cacheRecord.updatedAt = updatedAt;
                final Long createdAtValue = (cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                final Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                Intrinsics.checkNotNullParameter(createdAt, "<set-?>");
                cacheRecord.createdAt = createdAt;
            }
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
        return cacheRecord;
    }

    /**
     * Every case returns the same cast of database, which is the root layout stored by the view
     * constructor, so the separate cases do not change the result.
     */
    public final ConstraintLayout getRoot() {
        switch (kind) {
            case 5: {
                return (ConstraintLayout)database; 
            }
            case 6: {
                return (ConstraintLayout)database; 
            }
            case 7: {
                return (ConstraintLayout)database; 
            }
            default:
                return (ConstraintLayout)database;
        }
    }

    /**
     * Inflates one pending-session row with the RecyclerView as parent, so layout parameters
     * resolve, but without attaching it, because the RecyclerView adds rows itself.
     */
    public static ReviewConverterHolder inflateViewHolder(final LayoutInflater layoutInflater, final RecyclerView recyclerView) {
        final View inflate = layoutInflater.inflate(R.layout.layout_list_item_pending_session, recyclerView, false);
        // n always holds the id being looked up, so when a lookup returns null the exception names
        // that view; for example, a missing icon_image_view leaves n at R.id.icon_image_view.
        // Lookups run in the order subtitle, content card, icon, next arrow, progress, side bar,
        // title.
        int n = R.id.bottom_subtitle_text_view;
        final TextView subtitleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.bottom_subtitle_text_view);
        if (subtitleText != null) {
            n = R.id.content_card_view;
            final MaterialCardView contentCard = (MaterialCardView)ViewBindings.findChildViewById(inflate, R.id.content_card_view);
            if (contentCard != null) {
                n = R.id.icon_image_view;
                final ImageView iconImage = (ImageView)ViewBindings.findChildViewById(inflate, R.id.icon_image_view);
                if (iconImage != null) {
                    n = R.id.next_arrow_image_view;
                    final ImageView nextArrowImage = (ImageView)ViewBindings.findChildViewById(inflate, R.id.next_arrow_image_view);
                    if (nextArrowImage != null) {
                        n = R.id.progress_view;
                        final CircularProgressIndicator progressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(inflate, R.id.progress_view);
                        if (progressIndicator != null) {
                            n = R.id.side_bar_card_view;
                            final MaterialCardView sideBarCard = (MaterialCardView)ViewBindings.findChildViewById(inflate, R.id.side_bar_card_view);
                            if (sideBarCard != null) {
                                n = R.id.title_text_view;
                                final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.title_text_view);
                                if (titleText != null) {
                                    // This argument order decides which slot each view lands in,
                                    // and the kind-9 branch of the constructor depends on it.
                                    return new ReviewConverterHolder((ConstraintLayout)inflate, subtitleText, contentCard, iconImage, nextArrowImage, progressIndicator, sideBarCard, titleText, 9);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the id into its full resource
        // name for the message.
        final String resourceName = inflate.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Lenient reader for a cursor whose columns may be a subset of MediaReviews. getColumnIndex
     * gives -1 for a missing column, and each missing value falls back to 0 for numbers and null
     * for enums. The cursor must already be on a row, and it is neither moved nor closed here.
     */
    public static CacheRecord readReview(final Cursor cursor) {
        final int idIndex = CursorUtil.getColumnIndex(cursor, "id");
        final int mediaStoreIdIndex = CursorUtil.getColumnIndex(cursor, "mediaStoreId");
        final int actionStatusIndex = CursorUtil.getColumnIndex(cursor, "actionStatus");
        final int reviewIndex = CursorUtil.getColumnIndex(cursor, "review");
        final int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
        final int sizeIndex = CursorUtil.getColumnIndex(cursor, "size");
        final int mediaTypeIndex = CursorUtil.getColumnIndex(cursor, "mediaType");
        final int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
        final int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
        long id;
        if (idIndex == -1) {
            id = 0L;
        }
        else {
            id = cursor.getLong(idIndex);
        }
        long mediaStoreId;
        if (mediaStoreIdIndex == -1) {
            mediaStoreId = 0L;
        }
        else {
            mediaStoreId = cursor.getLong(mediaStoreIdIndex);
        }
        ActionResultStatus status;
        if (actionStatusIndex == -1) {
            status = null;
        }
        else {
            // A NULL text column reaches stringToStatus as null and throws NullPointerException at
            // the switch.
            status = stringToStatus(cursor.getString(actionStatusIndex));
        }
        ActionType action;
        if (reviewIndex == -1) {
            action = null;
        }
        else {
            action = stringToAction(cursor.getString(reviewIndex));
        }
        long sessionId;
        if (sessionIdIndex == -1) {
            sessionId = 0L;
        }
        else {
            sessionId = cursor.getLong(sessionIdIndex);
        }
        long size;
        if (sizeIndex == -1) {
            size = 0L;
        }
        else {
            size = cursor.getLong(sizeIndex);
        }
        MediaType mediaType;
        if (mediaTypeIndex == -1) {
            mediaType = null;
        }
        else {
            mediaType = stringToMediaType(cursor.getString(mediaTypeIndex));
        }
        final CacheRecord cacheRecord = new CacheRecord(id, mediaStoreId, status, action, sessionId, size, mediaType);
        // A date is touched only when its column exists; otherwise the record keeps what its
        // constructor set. A NULL value still goes through fromTimestamp and the non-null check.
        if (updatedAtIndex != -1) {
            Long updatedAtValue;
            if (cursor.isNull(updatedAtIndex)) {
                updatedAtValue = null;
            }
            else {
                updatedAtValue = cursor.getLong(updatedAtIndex);
            }
            final Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
            Intrinsics.checkNotNullParameter(updatedAt, "<set-?>");
            cacheRecord.updatedAt = updatedAt;
        }
        if (createdAtIndex != -1) {
            Long createdAtValue;
            if (cursor.isNull(createdAtIndex)) {
                createdAtValue = null;
            }
            else {
                createdAtValue = cursor.getLong(createdAtIndex);
            }
            final Date createdAt = DateConverter.fromTimestamp(createdAtValue);
            Intrinsics.checkNotNullParameter(createdAt, "<set-?>");
            cacheRecord.createdAt = createdAt;
        }
        return cacheRecord;
    }

    /**
     * Writes SKIP, KEEP, DELETE or TRASH for ordinals 0 to 3. The mapping goes by position, so it
     * matches stringToAction only while ActionType keeps that constant order. A null argument
     * throws NullPointerException at ordinal().
     */
    public static String actionToString(final ActionType actionType) {
        final int ordinal = actionType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + actionType);
                    }
                    return "TRASH";
                }
                return "DELETE";
            }
            return "KEEP";
        }
        return "SKIP";
    }

    /**
     * Inverse of actionToString. Matching is exact and case-sensitive, so "skip" throws
     * IllegalArgumentException, and a null string throws NullPointerException at the switch.
     */
    public static ActionType stringToAction(final String s) {
        ActionType actionType = null;
        switch (s) {
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + s);
            }
            case "TRASH": {
                actionType = ActionType.TRASH;
                return actionType;
            }
            case "SKIP": {
                actionType = ActionType.SKIP;
                return actionType;
            }
            case "KEEP": {
                actionType = ActionType.KEEP;
                return actionType;
            }
            case "DELETE": {
                return ActionType.DELETE;
            }
        }
    }
    
    /**
     * Ordinal 0 gives "IMAGE" and 1 gives "VIDEO"; any other ordinal throws. The holder argument
     * is only null-checked.
     */
    public static String mediaTypeToString(final ReviewConverterHolder holder, final MediaType mediaType) {
        holder.getClass();
        final int ordinal = mediaType.ordinal();
        String s = null;
        switch (ordinal) {
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + mediaType);
            }
            case 1: {
                s = "VIDEO";
                break;
            }
            case 0: {
                s = "IMAGE";
                break;
            }
        }
        return s;
    }

    /**
     * Ordinal 0 gives "PENDING" and 1 gives "COMPLETE"; any further ordinal throws
     * IllegalArgumentException.
     */
    public static String statusToString(final ActionResultStatus actionResultStatus) {
        final int ordinal = actionResultStatus.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + actionResultStatus);
            }
            return "COMPLETE";
        }
        return "PENDING";
    }

    /**
     * "COMPLETE" returns inside the switch, while "PENDING" breaks out to the final return.
     * Anything else, including differently cased text, throws.
     */
    public static ActionResultStatus stringToStatus(final String s) {
        ActionResultStatus actionResultStatus = null;
        switch (s) {
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + s);
            }
            case "COMPLETE": {
                actionResultStatus = ActionResultStatus.COMPLETE;
                return actionResultStatus;
            }
            case "PENDING": {
                break;
            }
        }
        return ActionResultStatus.PENDING;
    }

    /**
     * Same shape as stringToStatus: "VIDEO" returns early, "IMAGE" falls through to the final
     * return, and anything else throws.
     */
    public static MediaType stringToMediaType(final String s) {
        MediaType mediaType = null;
        switch (s) {
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + s);
            }
            case "VIDEO": {
                mediaType = MediaType.VIDEO;
                return mediaType;
            }
            case "IMAGE": {
                break;
            }
        }
        return MediaType.IMAGE;
    }

    /**
     * Parameter 1 is the status and 2 is the action; ids start at 3, so three ids bind to 3, 4 and
     * 5. A null id is bound with bindNull. The size passed for the IN clause must match the one binding
     * made per element below.
     */
    public final void updateStatusAndAction(final List<Long> list, ActionResultStatus status, ActionType action) {
        ((RoomDatabase)database).assertNotSuspendingTransaction();
        final StringBuilder sb = new StringBuilder();
        sb.append("UPDATE MediaReviews SET actionStatus = ?, review = ? WHERE mediaStoreId IN (");
        // Writes one comma-separated "?" per element; three ids give "?,?,?".
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        final String sql = sb.toString();
        // Compiled fresh on each call rather than shared, because the placeholder count changes
        // with the list size, so it is not released back to a pool.
        final SupportSQLiteStatement statement = ((RoomDatabase)database).compileStatement(sql);
        statement.bindString(1, statusToString(status));
        statement.bindString(2, actionToString(action));
        int n = 3;
        // Each element takes the next index. A null element binds NULL, which the IN test never
        // matches, so that entry updates no row.
        for (final Long mediaStoreId : list) {
            if (mediaStoreId == null) {
                statement.bindNull(n);
            }
            else {
                statement.bindLong(n, mediaStoreId);
            }
            ++n;
        }
        ((RoomDatabase)database).beginTransaction();
        // setTransactionSuccessful() runs only if executeUpdateDelete() returns normally; endTransaction() runs either way.
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase)database).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase)database).endTransaction();
        }
    }

    /**
     * Same as updateStatusAndAction without the action: parameter 1 is the status and the ids
     * start at 2, so two ids bind to 2 and 3.
     */
    public final void updateStatus(final List<Long> list, final ActionResultStatus actionResultStatus) {
        ((RoomDatabase)database).assertNotSuspendingTransaction();
        final StringBuilder sb = new StringBuilder();
        sb.append("UPDATE MediaReviews SET actionStatus = ? WHERE mediaStoreId IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        final String sql = sb.toString();
        final SupportSQLiteStatement statement = ((RoomDatabase)database).compileStatement(sql);
        statement.bindString(1, statusToString(actionResultStatus));
        int n = 2;
        for (final Long mediaStoreId : list) {
            if (mediaStoreId == null) {
                statement.bindNull(n);
            }
            else {
                statement.bindLong(n, mediaStoreId);
            }
            ++n;
        }
        ((RoomDatabase)database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase)database).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase)database).endTransaction();
        }
    }

    /**
     * Inserts one review in a transaction and returns its row id. An id of 0 lets SQLite assign
     * one.
     */
    public final long insert(final CacheRecord record) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's statement, binds the record and releases
            // the statement. setTransactionSuccessful runs before the return, so the finally
            // commits the insert.
            final long id = ((MediaReviewInsertStatement) insertStatement).insertAndReturnId(record);
            ((RoomDatabase) database).setTransactionSuccessful();
            return id;
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    /**
     * Rewrites every column of the row with the record's id.
     */
    public final void update(final CacheRecord record) {
        // Uses the kind-0 statement; bind fills all ten parameters, and executeShared then handles
        // releasing it.
        final ReviewWriteStatement shared = (ReviewWriteStatement) updateStatement;
        final SupportSQLiteStatement statement = shared.acquire();
        shared.bind(statement, record);
        executeShared(shared, statement);
    }

    /**
     * Sets the review of the row with this row id (the statement SyncTask runs).
     */
    public final void updateReview(long id, final ActionType review) {
        final SharedSQLiteStatement shared = (SharedSQLiteStatement) updateReviewStatement;
        final SupportSQLiteStatement statement = shared.acquire();
        // Parameter 1 is the review text and 2 is the row id, in the order of the kind-5 SQL.
        statement.bindString(1, actionToString(review));
        statement.bindLong(2, id);
        executeShared(shared, statement);
    }

    /**
     * Sets the status of every review of the session.
     */
    public final void updateActionStatusBySession(long sessionId, final ActionResultStatus status) {
        final SharedSQLiteStatement shared = (SharedSQLiteStatement) updateActionStatusStatement;
        final SupportSQLiteStatement statement = shared.acquire();
        // Parameter 1 is the status text and 2 is the session id; every row of that session is
        // updated, and none when the session has no rows.
        statement.bindString(1, statusToString(status));
        statement.bindLong(2, sessionId);
        executeShared(shared, statement);
    }

    public final void deleteBySession(long sessionId) {
        final SharedSQLiteStatement shared = (SharedSQLiteStatement) deleteBySessionStatement;
        final SupportSQLiteStatement statement = shared.acquire();
        // A session with no reviews leaves the table unchanged.
        statement.bindLong(1, sessionId);
        executeShared(shared, statement);
    }

    public final void deleteAll() {
        final SharedSQLiteStatement shared = (SharedSQLiteStatement) deleteAllStatement;
        // The delete-all query has no parameters, so the statement runs straight after acquiring
        // it.
        executeShared(shared, shared.acquire());
    }

    /**
     * Shared by the single-statement writes: the caller has already acquired and bound the
     * statement. This method runs it in a transaction and always hands it back with release, even
     * when execution or commit throws.
     */
    private void executeShared(final SharedSQLiteStatement shared, final SupportSQLiteStatement statement) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        try {
            ((RoomDatabase) database).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }
}
