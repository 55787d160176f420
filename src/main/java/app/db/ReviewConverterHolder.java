package app.db;

import app.media2.ActionResultStatus;
import app.media2.ActionType;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.t_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sponge.app.R;

import common.DateConverter;

import d2.u_2;
import d2.x_2;

import entity.CacheRecord;

import ff.r_2;

import h2.h_2;

import media.MediaType;

import java.util.Date;
import java.util.List;

/**
 * One class with three uses, chosen by constructor and kind. Kind 0 accesses MediaReviews data.
 * Kind 2 holds calendar style drawables and a Paint. Other kinds hold inflated views, with kind 9
 * coming from inflateViewHolder. The field names fit only kind 0; other kinds store unrelated
 * objects in them.
 */
public final class ReviewConverterHolder {

    public final int kind;

    public Object database;
    public Object insertStatement;
    public Object updateStatement;
    public Object deleteAllStatement;
    public Object deleteByIdStatement;
    public Object updateActionStatusStatement;
    public Object deleteBySessionStatement;
    public Object updateReviewStatement;

    /**
     * Every statement gets this holder as its converter. Each ReviewWriteStatement kind fixes its
     * SQL: 1 deletes all rows, 2 deletes by id, 3 sets actionStatus by session, 4 deletes by
     * session, 5 sets review by id.
     */
    public ReviewConverterHolder(u_2 database) {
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
     * Stores the arguments in field order without checks. The caller picks the kind, and getRoot
     * later expects root to be a ConstraintLayout.
     */
    public ReviewConverterHolder(Object root, Object calendarButtonAttrDrawable, Object background, Object displayStyle, Object computeFixedWeeks, Object insetStart, Object bottomDivider, Object receivePainter, int kind) {
        this.kind = kind;
        this.database = root;
        this.insertStatement = calendarButtonAttrDrawable;
        this.updateStatement = background;
        this.deleteAllStatement = displayStyle;
        this.deleteByIdStatement = computeFixedWeeks;
        this.updateActionStatusStatement = insetStart;
        this.deleteBySessionStatement = bottomDivider;
        this.updateReviewStatement = receivePainter;
    }

    /**
     * The indexes given to getResourceId are positions in the a6.a_2.o attribute array and must
     * stay in step with it; an unset attribute gives resource id 0. The array is recycled only
     * after the last read, because a recycled TypedArray must not be read again. The Paint takes
     * the default color of the list read at index 7.
     */
    public ReviewConverterHolder(Context context) {
        this.kind = 2;
        TypedArray a = context.obtainStyledAttributes(m5.a_2.C(R.attr.materialCalendarStyle, context, k_2.class.getCanonicalName()).data, a6.a_2.o);
        int resourceId = a.getResourceId(4, 0);
        this.database = t_2.b(context, resourceId);
        final int resourceId2 = a.getResourceId(2, 0);
        this.deleteBySessionStatement = t_2.b(context, resourceId2);
        final int resourceId3 = a.getResourceId(3, 0);
        this.insertStatement = t_2.b(context, resourceId3);
        final int resourceId4 = a.getResourceId(5, 0);
        this.updateStatement = t_2.b(context, resourceId4);
        ColorStateList colors = d7.c_2.w(context, a, 7);
        final int resourceId5 = a.getResourceId(9, 0);
        this.deleteAllStatement = t_2.b(context, resourceId5);
        final int resourceId6 = a.getResourceId(8, 0);
        this.deleteByIdStatement = t_2.b(context, resourceId6);
        final int resourceId7 = a.getResourceId(10, 0);
        this.updateActionStatusStatement = t_2.b(context, resourceId7);
        final Paint paint = new Paint();
        this.updateReviewStatement = paint;
        paint.setColor(colors.getDefaultColor());
        a.recycle();
    }

    /**
     * The shared statement goes back through f in the outer finally, even if execution throws. o()
     * runs only when t() returns normally, and l() runs in every case.
     */
    public final void deleteByMediaStoreId(long mediaStoreId) {
        ((u_2)database).b();
        final l.d_2 sharedStatement = (l.d_2)deleteByIdStatement;
        final h_2 workerDatabase = sharedStatement.c();
        workerDatabase.I(1, mediaStoreId);
        try {
            ((u_2)database).c();
            try {
                workerDatabase.t();
                ((u_2)database).o();
            }
            finally {
                ((u_2)database).l();
            }
        }
        finally {
            ((l.d_2)deleteByIdStatement).f(workerDatabase);
        }
    }

    /**
     * Returns the first row with this mediaStoreId, or null when none matches. Any further
     * matching rows are ignored.
     */
    public final CacheRecord findByMediaStoreId(long mediaStoreId) {
        final x_2 roomSQLiteQuery = x_2.i("SELECT * FROM MediaReviews WHERE mediaStoreId = ?");
        roomSQLiteQuery.I(1, mediaStoreId);
        ((u_2)database).b();
        final Cursor cursor = r_2.U((u_2)database, roomSQLiteQuery);
        CacheRecord cacheRecord = null;
        try {
            final int idIndex = de.z_2.q(cursor, "id");
            final int mediaStoreIdIndex = de.z_2.q(cursor, "mediaStoreId");
            final int actionStatusIndex = de.z_2.q(cursor, "actionStatus");
            final int reviewIndex = de.z_2.q(cursor, "review");
            final int sessionIdIndex = de.z_2.q(cursor, "sessionId");
            final int sizeIndex = de.z_2.q(cursor, "size");
            final int mediaTypeIndex = de.z_2.q(cursor, "mediaType");
            final int updatedAtIndex = de.z_2.q(cursor, "updatedAt");
            final int createdAtIndex = de.z_2.q(cursor, "createdAt");
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(idIndex);
                final long storeId = cursor.getLong(mediaStoreIdIndex);
                // An unknown stored string throws IllegalArgumentException, and the finally block
                // still closes the cursor.
                final ActionResultStatus status = stringToStatus(cursor.getString(actionStatusIndex));
                final ActionType action = stringToAction(cursor.getString(reviewIndex));
                final long sessionId = cursor.getLong(sessionIdIndex);
                final long size = cursor.getLong(sizeIndex);
                final MediaType mediaType = stringToMediaType(cursor.getString(mediaTypeIndex));
                cacheRecord = new CacheRecord(id, storeId, status, action, sessionId, size, mediaType);
                Long updatedAtValue;
                // Checking isNull before getLong keeps an SQL NULL as a null Long.
                if (cursor.isNull(updatedAtIndex)) {
                    updatedAtValue = null;
                }
                else {
                    updatedAtValue = cursor.getLong(updatedAtIndex);
                }
                final Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                x8.a_2.o(updatedAt, "<set-?>");
                cacheRecord.updatedAt = updatedAt;
                final Long createdAtValue = (cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                final Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                x8.a_2.o(createdAt, "<set-?>");
                cacheRecord.createdAt = createdAt;
            }
        }
        finally {
            // Both run even when reading throws; the query is released after the cursor closes.
            cursor.close();
            roomSQLiteQuery.q();
        }
        return cacheRecord;
    }

    /**
     * Every branch returns root cast to ConstraintLayout, so this works only for view-holding
     * kinds. For kind 0 or 2 the cast throws ClassCastException.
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
     * Inflates without attaching to the RecyclerView. Each lookup first stores its id in n, so on
     * failure n names the first missing view. All seven views must be present.
     */
    public static ReviewConverterHolder inflateViewHolder(final LayoutInflater layoutInflater, final RecyclerView recyclerView) {
        final View inflate = layoutInflater.inflate(R.layout.layout_list_item_pending_session, recyclerView, false);
        int n = R.id.bottom_subtitle_text_view;
        final TextView textView = (TextView)com.bumptech.glide.c_2.N(inflate, R.id.bottom_subtitle_text_view);
        if (textView != null) {
            n = R.id.content_card_view;
            final MaterialCardView materialCardView = (MaterialCardView)com.bumptech.glide.c_2.N(inflate, R.id.content_card_view);
            if (materialCardView != null) {
                n = R.id.icon_image_view;
                final ImageView imageView = (ImageView)com.bumptech.glide.c_2.N(inflate, R.id.icon_image_view);
                if (imageView != null) {
                    n = R.id.next_arrow_image_view;
                    final ImageView imageView2 = (ImageView)com.bumptech.glide.c_2.N(inflate, R.id.next_arrow_image_view);
                    if (imageView2 != null) {
                        n = R.id.progress_view;
                        final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)com.bumptech.glide.c_2.N(inflate, R.id.progress_view);
                        if (circularProgressIndicator != null) {
                            n = R.id.side_bar_card_view;
                            final MaterialCardView materialCardView2 = (MaterialCardView)com.bumptech.glide.c_2.N(inflate, R.id.side_bar_card_view);
                            if (materialCardView2 != null) {
                                n = R.id.title_text_view;
                                final TextView textView2 = (TextView)com.bumptech.glide.c_2.N(inflate, R.id.title_text_view);
                                if (textView2 != null) {
                                    return new ReviewConverterHolder((ConstraintLayout)inflate, textView, materialCardView, imageView, imageView2, circularProgressIndicator, materialCardView2, textView2, 9);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if icon_image_view is absent, n still holds R.id.icon_image_view and the
        // message names that resource.
        final String resourceName = inflate.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Maps one cursor row to a CacheRecord for any subset of columns. An index of -1 means the
     * column is absent: longs then default to 0, enums to null, and timestamps keep whatever
     * CacheRecord set.
     */
    public static CacheRecord readReview(final Cursor cursor) {
        final int idIndex = de.z_2.p(cursor, "id");
        final int mediaStoreIdIndex = de.z_2.p(cursor, "mediaStoreId");
        final int actionStatusIndex = de.z_2.p(cursor, "actionStatus");
        final int reviewIndex = de.z_2.p(cursor, "review");
        final int sessionIdIndex = de.z_2.p(cursor, "sessionId");
        final int sizeIndex = de.z_2.p(cursor, "size");
        final int mediaTypeIndex = de.z_2.p(cursor, "mediaType");
        final int updatedAtIndex = de.z_2.p(cursor, "updatedAt");
        final int createdAtIndex = de.z_2.p(cursor, "createdAt");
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
        ActionResultStatus stringToStatus;
        if (actionStatusIndex == -1) {
            stringToStatus = null;
        }
        else {
            stringToStatus = stringToStatus(cursor.getString(actionStatusIndex));
        }
        ActionType stringToAction;
        if (reviewIndex == -1) {
            stringToAction = null;
        }
        else {
            stringToAction = stringToAction(cursor.getString(reviewIndex));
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
        MediaType stringToMediaType;
        if (mediaTypeIndex == -1) {
            stringToMediaType = null;
        }
        else {
            stringToMediaType = stringToMediaType(cursor.getString(mediaTypeIndex));
        }
        final CacheRecord cacheRecord = new CacheRecord(id, mediaStoreId, stringToStatus, stringToAction, sessionId, size, stringToMediaType);
        if (updatedAtIndex != -1) {
            Long updatedAtValue;
            if (cursor.isNull(updatedAtIndex)) {
                updatedAtValue = null;
            }
            else {
                updatedAtValue = cursor.getLong(updatedAtIndex);
            }
            final Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
            x8.a_2.o(updatedAt, "<set-?>");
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
            x8.a_2.o(createdAt, "<set-?>");
            cacheRecord.createdAt = createdAt;
        }
        return cacheRecord;
    }

    /**
     * The string comes from the ordinal: 0 is SKIP, 1 is KEEP, 2 is DELETE, 3 is TRASH. Reordering
     * ActionType constants changes stored strings unless this switch changes too. A null argument
     * throws NullPointerException.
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
     * Inverse of actionToString. A switch on a null String throws NullPointerException, and any
     * other unknown text throws IllegalArgumentException.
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
     * holder is only null-checked through getClass(). Ordinal 0 is IMAGE and 1 is VIDEO; any other
     * ordinal throws.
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
     * Ordinal 0 stores PENDING and 1 stores COMPLETE; any further constant throws.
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
     * PENDING leaves the switch by break and reaches the final return. Null or unknown input
     * throws.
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
     * Same shape as stringToStatus: IMAGE breaks to the final return, and VIDEO returns directly.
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
     * 5. A null id is bound with w. The size passed for the IN clause must match the one binding
     * made per element below.
     */
    public final void updateStatusAndAction(final List<Long> list, ActionResultStatus status, ActionType action) {
        ((u_2)database).b();
        final StringBuilder sb = new StringBuilder();
        sb.append("UPDATE MediaReviews SET actionStatus = ?, review = ? WHERE mediaStoreId IN (");
        com.bumptech.glide.d_2.q(list.size(), sb);
        sb.append(")");
        final String sql = sb.toString();
        final h_2 statement = ((u_2)database).d(sql);
        statement.p(1, statusToString(status));
        statement.p(2, actionToString(action));
        int n = 3;
        for (final Long mediaStoreId : list) {
            if (mediaStoreId == null) {
                statement.w(n);
            }
            else {
                statement.I(n, mediaStoreId);
            }
            ++n;
        }
        ((u_2)database).c();
        // o() runs only if t() returns normally; l() runs either way.
        try {
            statement.t();
            ((u_2)database).o();
        }
        finally {
            ((u_2)database).l();
        }
    }

    /**
     * Works like updateStatusAndAction but with one SET value, so ids start at parameter 2; two
     * ids bind to 2 and 3.
     */
    public final void updateStatus(final List<Long> list, final ActionResultStatus actionResultStatus) {
        ((u_2)database).b();
        final StringBuilder sb = new StringBuilder();
        sb.append("UPDATE MediaReviews SET actionStatus = ? WHERE mediaStoreId IN (");
        com.bumptech.glide.d_2.q(list.size(), sb);
        sb.append(")");
        final String sql = sb.toString();
        final h_2 statement = ((u_2)database).d(sql);
        statement.p(1, statusToString(actionResultStatus));
        int n = 2;
        for (final Long mediaStoreId : list) {
            if (mediaStoreId == null) {
                statement.w(n);
            }
            else {
                statement.I(n, mediaStoreId);
            }
            ++n;
        }
        ((u_2)database).c();
        try {
            statement.t();
            ((u_2)database).o();
        }
        finally {
            ((u_2)database).l();
        }
    }
}
