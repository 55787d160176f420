// Stand-in for the device's media store: the system MediaProvider behind authority "media"
// (android.provider.MediaStore), which Robolectric does not supply. It keeps the rows that a test
// or the start command puts in, in an in-memory SQLite table with the MediaStore columns the app
// reads, and answers query, insert, update and delete on the images, video and files collections of
// any volume. MediaStore.createDeleteRequest / createTrashRequest / createWriteRequest /
// createFavoriteRequest reach call(); the request is kept as pending and its PendingIntent returned,
// as the system would before asking the user. confirmRequests() applies the pending requests, as the
// user's "Allow" would; nothing else changes a row on its own. Opening an item's uri opens the file
// its _data column names, for reading; the thumbnails tables are empty, as on a device that has
// made none.
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class MediaProvider extends ContentProvider {

    public static final String AUTHORITY = MediaStore.AUTHORITY;

    /** MediaStore.Files.FileColumns.MEDIA_TYPE values. */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 3;

    private static final String TABLE = "files";

    private static final String CREATE = "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "media_type INTEGER NOT NULL DEFAULT 0, _data TEXT, mime_type TEXT, _display_name TEXT, "
            + "relative_path TEXT, volume_name TEXT, bucket_display_name TEXT, bucket_id INTEGER, "
            + "_size INTEGER NOT NULL DEFAULT 0, width INTEGER NOT NULL DEFAULT 0, height INTEGER NOT NULL DEFAULT 0, "
            + "date_added INTEGER, date_modified INTEGER, datetaken INTEGER, orientation INTEGER, duration INTEGER, "
            + "is_trashed INTEGER NOT NULL DEFAULT 0, is_favorite INTEGER NOT NULL DEFAULT 0, date_expires INTEGER)";

    /** A request made through call() and not yet answered. */
    private static final class Request {
        final String method;
        final List<Uri> uris;
        final ContentValues values;

        Request(String method, List<Uri> uris, ContentValues values) {
            this.method = method;
            this.uris = uris;
            this.values = values;
        }
    }

    private final List<Request> pendingRequests = new ArrayList<>();

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL(CREATE);
        return true;
    }

    /**
     * Uri path: /volume/images/media[/id], /volume/video/media[/id] or /volume/file[/id]. Returns
     * the media type the collection holds (0 for files, meaning any) or -1 when the path is none
     * of these.
     */
    private static int collectionType(Uri uri) {
        final List<String> segments = uri.getPathSegments();
        if (segments.size() >= 3 && "media".equals(segments.get(2))) {
            if ("images".equals(segments.get(1))) {
                return MEDIA_TYPE_IMAGE;
            }
            if ("video".equals(segments.get(1))) {
                return MEDIA_TYPE_VIDEO;
            }
        }
        if (segments.size() >= 2 && "file".equals(segments.get(1))) {
            return 0;
        }
        return -1;
    }

    private static String itemId(Uri uri) {
        final List<String> segments = uri.getPathSegments();
        final int idIndex = "file".equals(segments.size() > 1 ? segments.get(1) : null) ? 2 : 3;
        return segments.size() > idIndex ? segments.get(idIndex) : null;
    }

    /**
     * The selection of the collection and item of the uri, of the caller, and of the trash rule:
     * matchTrashed 0 hides trashed rows, 1 includes them, 2 keeps only them (MediaStore.MATCH_*).
     */
    private static String where(Uri uri, String selection, int matchTrashed) {
        final StringBuilder where = new StringBuilder();
        final int type = collectionType(uri);
        if (type < 0) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        if (type > 0) {
            where.append("media_type = ").append(type);
        }
        final String id = itemId(uri);
        if (id != null) {
            append(where, "_id = " + Long.parseLong(id));
        }
        // Only the trash rule applies here: the table has no is_pending column, so no row is
        // hidden as pending, while the system provider also leaves out pending items unless asked.
        if (matchTrashed == MediaStore.MATCH_EXCLUDE) {
            append(where, "is_trashed = 0");
        } else if (matchTrashed == MediaStore.MATCH_ONLY) {
            append(where, "is_trashed = 1");
        }
        if (!TextUtils.isEmpty(selection)) {
            append(where, "(" + selection + ")");
        }
        return where.length() == 0 ? null : where.toString();
    }

    private static void append(StringBuilder where, String clause) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(clause);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        final List<String> segments = uri.getPathSegments();
        if (segments.size() >= 3 && "thumbnails".equals(segments.get(2))) {
            return new MatrixCursor(projection == null ? new String[] {"_id", "_data"} : projection);
        }
        final Bundle args = queryArgs == null ? Bundle.EMPTY : queryArgs;
        final int matchTrashed = args.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_EXCLUDE);
        String sortOrder = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String limit = null;
        if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            limit = args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0) + "," + args.getInt(ContentResolver.QUERY_ARG_LIMIT);
        }
        final Cursor cursor = db.query(TABLE, projection,
                where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), matchTrashed),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null, sortOrder, limit);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return query(uri, projection, args, null);
    }

    @Override
    public String getType(Uri uri) {
        final int type = collectionType(uri);
        final boolean item = itemId(uri) != null;
        if (type == MEDIA_TYPE_IMAGE) {
            return item ? "image/*" : "vnd.android.cursor.dir/image";
        }
        if (type == MEDIA_TYPE_VIDEO) {
            return item ? "video/*" : "vnd.android.cursor.dir/video";
        }
        return null;
    }

    /** Opens the file that the item's _data names (trashed or not), for reading. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (itemId(uri) == null) {
            throw new FileNotFoundException("Not an item: " + uri);
        }
        final Bundle args = new Bundle();
        args.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_INCLUDE);
        try (Cursor cursor = query(uri, new String[] {"_data"}, args, null)) {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                throw new FileNotFoundException("No item or no file for " + uri);
            }
            // The mode argument is ignored and the file always opens read-only; the system
            // provider opens it for writing when the mode asks for w.
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /**
     * Inserts into the collection of the uri and returns the new item's uri. Columns left out get
     * the values MediaStore would give: the collection's media type, the uri's volume, the time of
     * insertion for date_added (seconds), and not trashed.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final int type = collectionType(uri);
        if (type < 0 || itemId(uri) != null) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        final ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        if (type > 0) {
            row.put("media_type", type);
        }
        final String volume = uri.getPathSegments().get(0);
        if (!row.containsKey("volume_name")) {
            row.put("volume_name", "external".equals(volume) ? MediaStore.VOLUME_EXTERNAL_PRIMARY : volume);
        }
        if (!row.containsKey("date_added")) {
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        // _data is stored only when the caller gives it; the system provider derives it from
        // relative_path and _display_name.
        final long id = db.insertOrThrow(TABLE, null, row);
        final Uri itemUri = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(itemUri, null);
        return itemUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the row goes; the system provider also deletes the file that _data names.
        final int count = db.delete(TABLE, where(uri, selection, MediaStore.MATCH_INCLUDE), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Values are written to the row as given, with no check of the columns and no move of the
        // file; the system provider moves the file when _display_name or relative_path changes.
        final int count = db.update(TABLE, values, where(uri, selection, MediaStore.MATCH_INCLUDE), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * The create_*_request calls of MediaStore: the request is kept until confirmRequests() and a
     * PendingIntent that would show the system's confirmation is returned under "result".
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        switch (method) {
            case "create_write_request":
            case "create_favorite_request":
            case "create_trash_request":
            case "create_delete_request": {
                final ClipData clipData = extras.getParcelable("clip_data");
                final List<Uri> uris = new ArrayList<>();
                for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
                final ContentValues values = extras.getParcelable("content_values");
                synchronized (pendingRequests) {
                    pendingRequests.add(new Request(method, uris, values));
                }
                final Intent intent = new Intent("android.provider.action.MEDIA_REQUEST." + method)
                        .setPackage(getContext().getPackageName());
                final Bundle result = new Bundle();
                result.putParcelable("result", PendingIntent.getActivity(getContext(), pendingRequests.size(), intent, PendingIntent.FLAG_IMMUTABLE));
                return result;
            }
            default:
                return super.call(method, arg, extras);
        }
    }

    /**
     * Applies every pending request, as the user's approval would: deletes the rows of a delete
     * request; sets is_trashed (and date_expires 30 days on, or clears it) for a trash request;
     * sets is_favorite for a favorite request. Returns how many requests were applied.
     */
    public int confirmRequests() {
        final List<Request> requests;
        synchronized (pendingRequests) {
            requests = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
        }
        for (Request request : requests) {
            for (Uri uri : request.uris) {
                if ("create_delete_request".equals(request.method)) {
                    delete(uri, null, null);
                } else if ("create_trash_request".equals(request.method)) {
                    final ContentValues values = new ContentValues();
                    final boolean trashed = request.values != null && request.values.getAsInteger(MediaStore.MediaColumns.IS_TRASHED) == 1;
                    values.put(MediaStore.MediaColumns.IS_TRASHED, trashed ? 1 : 0);
                    values.put(MediaStore.MediaColumns.DATE_EXPIRES, trashed ? System.currentTimeMillis() / 1000 + 30L * 24 * 60 * 60 : null);
                    update(uri, values, null, null);
                } else if ("create_favorite_request".equals(request.method) && request.values != null) {
                    update(uri, request.values, null, null);
                }
            }
        }
        return requests.size();
    }

    /** Drops the pending requests, as the user's "Deny" would. */
    public int denyRequests() {
        synchronized (pendingRequests) {
            final int count = pendingRequests.size();
            pendingRequests.clear();
            return count;
        }
    }
}
