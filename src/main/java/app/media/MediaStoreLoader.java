package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import com.google.firebase.crashlytics.internal.network.HttpResponse;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.iid.Store;
import com.google.firebase.iid.RequestDeduplicator;
import kotlin.collections.CollectionsKt;
import analytics.AnalyticsSupport;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import media.MediaItem;
import media.MediaType;
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;
import kotlin.io.CloseableKt;
import app.prefs.AppPreferences;
import com.google.firebase.crashlytics.internal.settings.SettingsRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import sorting.SortOrder;
import com.google.firebase.installations.remote.TokenResult;
import app.ui.binding.CountDialogBinding;
import app.ui.binding.SortPopupViews;
import app.ui.chipdialogs.ChipDialogClickListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sponge.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import listeners.ScreenClickListener;

/**
 * Implements the Tasks Continuation interface through then(), which reads the three fields as the
 * instance id object, the authorized entity and the scope.
 */
public final class MediaStoreLoader implements Continuation {
    /**
     * Meaning depends on the constructor: the SharedPreferences for the store, the
     * BottomSheetDialog for popups, the Context for media queries, the settings url, the method
     * name for reflection, the token for build() or the encoder map for encodeTo.
     */
    public Object context;
    /**
     * Meaning depends on the constructor: the Context for the store, the option map or
     * AppPreferences for popups, the AnalyticsLogger for media queries, the request factory, the
     * return type for findMethod or the expiration Long for build().
     */
    public Object secondary;
    /**
     * Meaning depends on the constructor: the in-memory timestamp map, the popup view holder, the
     * AppPreferences for media queries, the Logger for settings, the parameter types for
     * findMethod or the response code for build().
     */
    public Object primary;
    /**
     * Picks the constructor branch and is what getRootLayout switches on; 12 is set by the media
     * constructor, 0 by the url constructors, and 13 and 14 select the popups.
     */
    public int kind;

    /**
     * Leaves all three object fields null; they are public, so callers fill them afterwards.
     */
    public MediaStoreLoader(int kind) {
        this.kind = kind;
    }

    // Kind 13 builds the random count popup, kind 14 the sort popup, any other kind the instance id store.
    public MediaStoreLoader(Context context, int kind) throws IOException {
        this.kind = kind;
        // Only the two popup branches use this, to name the first view that could not be found.
        int missingId;
        if (kind != 13) {
            if (kind != 14) {
                // Holds sender id to creation time pairs written by then(); clearPrefs empties it
                // together with the preferences.
                this.primary = new ArrayMap();
                this.secondary = context;
                this.context = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                // The no-backup directory is left out of backups, so a restored install has the
                // preferences but not the marker file; a missing marker next to non-empty
                // preferences is how a restore is told apart from a first run.
                File noBackupDir = ContextCompat.getNoBackupFilesDir((Context) this.secondary);
                File dataFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                if (!dataFile.exists()) {
                    try {
                        // createNewFile returns false if the file appeared in the meantime, and
                        // then nothing is cleared.
                        if (dataFile.createNewFile()) {
                            boolean empty;
                            // The emptiness check takes the instance lock, the same lock
                            // clearPrefs holds while it clears.
                            synchronized (this) {
                                empty = ((SharedPreferences) this.context).getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseInstanceId", "App restored, clearing state");
                                clearPrefs();
                            }
                        }
                    } catch (IOException e) {
                        // Failing to create the marker is only logged, and
                        // the preferences are kept as they are.
                        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                            // String.valueOf turns a null message into the text null, so only an
                            // empty message takes the branch that logs the prefix alone.
                            String message = String.valueOf(e.getMessage());
                            Log.d("FirebaseInstanceId", message.length() != 0
                                    ? "Error creating file in no backup dir: ".concat(message)
                                    : new String("Error creating file in no backup dir: "));
                        }
                    }
                }

            } else {
                // Fails fast on a null context before anything is inflated.
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = new BottomSheetDialog(context);
                kotlin.Pair[] optionPairs = new kotlin.Pair[]{
                        new kotlin.Pair(R.id.sort_option_name, SortOrder.NAME),
                        new kotlin.Pair(R.id.sort_option_date_ascending, SortOrder.DATE_ASCENDING),
                        new kotlin.Pair(R.id.sort_option_date_descending, SortOrder.DATE_DESCENDING),
                        new kotlin.Pair(R.id.sort_option_size_ascending, SortOrder.SIZE_ASCENDING),
                        new kotlin.Pair(R.id.sort_option_size_descending, SortOrder.SIZE_DESCENDING)
                };
                // Maps each radio button id to its SortOrder; showSortDialog searches this map by
                // value to find the button for a given order.
                this.secondary = MapsKt.hashMapOf(optionPairs);
                // Inflated with no parent, so the root itself becomes the dialog's content view
                // below.
                View sortView = LayoutInflater.from(context).inflate(R.layout.control_sort_popup, null, false);
                // missingId always holds the id of the view about to be looked up, so a failed lookup
                // leaves its id there for the exception below. Every lookup must succeed for the
                // constructor to return.
                missingId = R.id.apply_button;
                MaterialCardView applyButton = (MaterialCardView) ViewBindings.findChildViewById(sortView, R.id.apply_button);
                if (applyButton != null) {
                    missingId = R.id.cancel_button;
                    MaterialCardView cancelButton = (MaterialCardView) ViewBindings.findChildViewById(sortView, R.id.cancel_button);
                    if (cancelButton != null) {
                        missingId = R.id.primary_button_text_view;
                        TextView primaryButtonText = (TextView) ViewBindings.findChildViewById(sortView, R.id.primary_button_text_view);
                        if (primaryButtonText != null) {
                            missingId = R.id.secondary_button_text_view;
                            TextView secondaryButtonText = (TextView) ViewBindings.findChildViewById(sortView, R.id.secondary_button_text_view);
                            if (secondaryButtonText != null) {
                                missingId = R.id.sort_by_text_view;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(sortView, R.id.sort_by_text_view);
                                if (titleText != null) {
                                    missingId = R.id.sort_option_date_ascending;
                                    RadioButton sortByDateOption = (RadioButton) ViewBindings.findChildViewById(sortView, R.id.sort_option_date_ascending);
                                    if (sortByDateOption != null) {
                                        missingId = R.id.sort_option_date_descending;
                                        RadioButton sortByDateOptionReverse = (RadioButton) ViewBindings.findChildViewById(sortView, R.id.sort_option_date_descending);
                                        if (sortByDateOptionReverse != null) {
                                            missingId = R.id.sort_option_name;
                                            RadioButton sortByNameOption = (RadioButton) ViewBindings.findChildViewById(sortView, R.id.sort_option_name);
                                            if (sortByNameOption != null) {
                                                missingId = R.id.sort_option_size_ascending;
                                                RadioButton sortBySizeOption = (RadioButton) ViewBindings.findChildViewById(sortView, R.id.sort_option_size_ascending);
                                                if (sortBySizeOption != null) {
                                                    missingId = R.id.sort_option_size_descending;
                                                    RadioButton sortBySizeOptionReverse = (RadioButton) ViewBindings.findChildViewById(sortView, R.id.sort_option_size_descending);
                                                    if (sortBySizeOptionReverse != null) {
                                                        missingId = R.id.sort_options_radio_group;
                                                        RadioGroup optionsRadioGroup = (RadioGroup) ViewBindings.findChildViewById(sortView, R.id.sort_options_radio_group);
                                                        if (optionsRadioGroup != null) {
                                                            // Only the root, the two cards and the radio group
                                                            // are kept; the other views are looked up just to
                                                            // prove the layout contains them.
                                                            FrameLayout layout = (FrameLayout) sortView;
                                                            this.primary = new SortPopupViews(layout, applyButton, cancelButton, optionsRadioGroup);
                                                            ((BottomSheetDialog) this.context).setContentView(layout);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached when any lookup returns null; getResourceName turns the id left in
                // missingId into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(sortView.getResources().getResourceName(missingId)));
            }
        } else {
            // Fails fast on a null context before anything is inflated.
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = new BottomSheetDialog(context);
            // Built from the same context.
            this.secondary = new AppPreferences(context);
            View popupView = LayoutInflater.from(context).inflate(R.layout.control_random_count_popup, null, false);
            // Same pattern as the sort popup: missingId tracks the current lookup so the error names
            // the first missing view.
            missingId = R.id.apply_button;
            MaterialCardView applyButton = (MaterialCardView) ViewBindings.findChildViewById(popupView, R.id.apply_button);
            if (applyButton != null) {
                missingId = R.id.cancel_button;
                MaterialCardView cancelButton = (MaterialCardView) ViewBindings.findChildViewById(popupView, R.id.cancel_button);
                if (cancelButton != null) {
                    missingId = R.id.count_option_100;
                    RadioButton option100 = (RadioButton) ViewBindings.findChildViewById(popupView, R.id.count_option_100);
                    if (option100 != null) {
                        missingId = R.id.count_option_30;
                        RadioButton option30 = (RadioButton) ViewBindings.findChildViewById(popupView, R.id.count_option_30);
                        if (option30 != null) {
                            missingId = R.id.count_option_50;
                            RadioButton option50 = (RadioButton) ViewBindings.findChildViewById(popupView, R.id.count_option_50);
                            if (option50 != null) {
                                missingId = R.id.count_option_custom;
                                RadioButton optionCustom = (RadioButton) ViewBindings.findChildViewById(popupView, R.id.count_option_custom);
                                if (optionCustom != null) {
                                    missingId = R.id.custom_edit_text;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(popupView, R.id.custom_edit_text);
                                    if (editText != null) {
                                        missingId = R.id.custom_error_text_view;
                                        TextView errorText = (TextView) ViewBindings.findChildViewById(popupView, R.id.custom_error_text_view);
                                        if (errorText != null) {
                                            missingId = R.id.description_text_view;
                                            TextView descriptionText = (TextView) ViewBindings.findChildViewById(popupView, R.id.description_text_view);
                                            if (descriptionText != null) {
                                                missingId = R.id.primary_button_text_view;
                                                TextView primaryButtonText = (TextView) ViewBindings.findChildViewById(popupView, R.id.primary_button_text_view);
                                                if (primaryButtonText != null) {
                                                    missingId = R.id.radio_group;
                                                    RadioGroup randomCountRadioGroup = (RadioGroup) ViewBindings.findChildViewById(popupView, R.id.radio_group);
                                                    if (randomCountRadioGroup != null) {
                                                        missingId = R.id.secondary_button_text_view;
                                                        TextView secondaryButtonTextView = (TextView) ViewBindings.findChildViewById(popupView, R.id.secondary_button_text_view);
                                                        if (secondaryButtonTextView != null) {
                                                            missingId = R.id.title_text_view;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(popupView, R.id.title_text_view);
                                                            if (titleText != null) {
                                                                FrameLayout layout = (FrameLayout) popupView;
                                                                // Keeps the root, both cards, the 100 and custom
                                                                // options, the edit text, the error text, the
                                                                // primary button text and the radio group; the 30
                                                                // and 50 options, description, secondary text and
                                                                // title are only checked for presence.
                                                                this.primary = new CountDialogBinding(layout, applyButton, cancelButton, option100, optionCustom, editText, errorText, primaryButtonText, randomCountRadioGroup);
                                                                ((BottomSheetDialog) this.context).setContentView(layout);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached when any lookup returns null, naming the view whose id was stored last in
            // missingId.
            throw new NullPointerException("Missing required view with ID: ".concat(popupView.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Layout read by loadMedia and the query methods: context is the Context used for content
     * queries and volume names, secondary receives per-row exceptions and primary supplies the
     * date-taken preference.
     */
    public MediaStoreLoader(Context context, AnalyticsLogger analytics, AppPreferences preferences) {
        this.kind = 12;
        // Only analytics and preferences are checked for null; context is stored as given.
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.context = context;
        this.secondary = analytics;
        this.primary = preferences;
    }

    /**
     * Stores the three values as given, with no checks.
     */
    public MediaStoreLoader(Object secondary, String context, Serializable primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.context = context;
        this.primary = primary;
    }

    /**
     * Stores the values as given, with no checks, so any field layout the methods below read can
     * be set up through it.
     */
    public MediaStoreLoader(Object context, Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.context = context;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Delegates with 0 for the third argument.
     */
    public MediaStoreLoader(String url, HttpRequestFactory handler) {
        this(url, handler, 0);
    }

    /**
     * The int parameter is not read.
     */
    public MediaStoreLoader(String url, HttpRequestFactory handler, int unused) {
        Logger logger = Logger.DEFAULT;
        this.kind = 0;
        // Rejects a null url before any field is assigned, so no partly built instance escapes.
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }

        // parseSettings logs through this Logger and names the url from context in its messages.
        this.primary = logger;
        this.secondary = handler;
        this.context = url;
    }

    /**
     * Every header goes through putHeader, so a null field of appInfo leaves its header out
     * instead of sending it empty; the client type, client version and Accept headers are
     * constants and always set.
     */
    public static void addCrashlyticsHeaders(HttpGetRequest request, SettingsRequest appInfo) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", appInfo.googleAppId);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.2");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", appInfo.deviceModel);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", appInfo.osBuildVersion);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appInfo.osDisplayVersion);
        // The installation id is read from the provider on each call and skipped like the others
        // when it is null.
        IdManager holder = appInfo.installIdProvider;
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", holder.getInstallationIds().installationId);
    }

    /**
     * A null value adds nothing; a name already present is overwritten by the later value.
     */
    public static void putHeader(HttpGetRequest request, String name, String value) {
        if (value != null) {
            // request.headers is used through a raw Map cast.
            Map headers = (Map) request.headers;
            headers.put(name, value);
        }
    }

    /**
     * Builds the preference key under which a sender's creation time is stored, for example "123"
     * gives "123|S|cre"; the extra 6 in the capacity is the suffix length, and a null id becomes
     * "null|S|cre" because append writes null as text.
     */
    public static String creationKey(String senderId) {
        int length = String.valueOf(senderId).length();
        return new StringBuilder(length + 6).append(senderId).append("|S|cre").toString();
    }

    /**
     * Joins the three parts with fixed separators, for example ("1", "e", "s") gives "1|T|e|s";
     * the 4 in the capacity counts the "|T|" and "|" separator characters.
     */
    public static String buildTokenKey(String senderId, String authorizedEntity, String scope) {
        int length = String.valueOf(senderId).length();
        int entityLength = String.valueOf(authorizedEntity).length();
        int scopeLength = String.valueOf(scope).length();
        StringBuilder builder = new StringBuilder(length + 4 + entityLength + scopeLength);
        return builder.append(senderId).append("|T|").append(authorizedEntity).append("|").append(scope).toString();
    }

    public static HashMap buildMetadataMap(SettingsRequest appInfo) {
        HashMap metadata = new HashMap();
        metadata.put("build_version", appInfo.buildVersion);
        metadata.put("display_version", appInfo.displayVersion);
        // The int source is stored as its decimal string, like the other string-valued entries.
        metadata.put("source", Integer.toString(appInfo.source));
        String instance = appInfo.instanceId;
        // The instance entry is added only for a non-null, non-empty id; a missing or empty one
        // leaves the key out of the map.
        if (!TextUtils.isEmpty(instance)) {
            metadata.put("instance", instance);
        }

        return metadata;
    }

    /**
     * Only the expiration timestamp is checked, so a null token string or type passes through to
     * TokenResult. A missing timestamp gives "Missing required properties:
     * tokenExpirationTimestamp".
     */
    public final TokenResult build() {
        // Names of missing properties are appended here; only the expiration timestamp is checked,
        // so at most one name is ever added.
        String missing = "";
        if ((Long) this.secondary == null) {
            missing = " tokenExpirationTimestamp";
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return new TokenResult((String) this.context, (Long) this.secondary, (TokenResult.ResponseCode) this.primary);
        }
    }

    /**
     * Empties the in-memory map first, then clears the preferences with commit, which writes
     * synchronously before returning; being synchronized, it cannot run during the constructor's
     * emptiness check on the same instance.
     */
    public final synchronized void clearPrefs() {
        ((Map) this.primary).clear();
        ((SharedPreferences) this.context).edit().clear().commit();
    }

    /**
     * context holds the encoders keyed by class. A ClientMetrics with no registered encoder throws
     * EncodingException instead of being encoded.
     */
    public final void encodeTo(ClientMetrics message, ByteArrayOutputStream stream) throws IOException {
        // The encoder map in context serves both as the lookup below and as the map the protobuf
        // context uses for nested objects, with secondary and primary passed as its remaining map
        // and fallback encoder.
        Map map = (Map) this.context;
        ProtobufDataEncoderContext encoderContext = new ProtobufDataEncoderContext(stream, map, (Map) this.secondary, (ObjectEncoder) this.primary);
        ObjectEncoder objectEncoder = (ObjectEncoder) map.get(ClientMetrics.class);
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(ClientMetrics.class));
        }

        objectEncoder.encode(message, encoderContext);
    }

    /**
     * Images are queried before videos, so images come first in the result; a list containing
     * neither type returns an empty list without any query.
     */
    public final ArrayList<MediaItem> loadMedia(List mediaTypes, int month, int year) {
        ArrayList mediaItems = new ArrayList();
        if (mediaTypes.contains(MediaType.IMAGE)) {
            // month follows Calendar numbering, where 0 is the first month.
            mediaItems.addAll(this.loadImagesByMonth(month, year));
        }

        if (mediaTypes.contains(MediaType.VIDEO)) {
            mediaItems.addAll(this.loadVideosByMonth(month, year));
        }

        return mediaItems;
    }

    public final ArrayList<MediaItem> loadMediaByBucket(List mediaTypes, String key, long bucketId) {
        ArrayList mediaItems = new ArrayList();
        if (mediaTypes.contains(MediaType.IMAGE)) {
            String selection;
            String[] selectionArgs;
            // "Others" is the label the query methods give rows with a null bucket name, so this
            // selection also matches rows whose name is NULL; bucket_id is compared with IS
            // instead of =.
            if (Intrinsics.areEqual(key, "Others")) {
                selection = "(bucket_display_name IS NULL or bucket_display_name=?) and bucket_id IS ?";
                selectionArgs = new String[]{key, String.valueOf(bucketId)};
            } else {
                selection = "bucket_display_name=? and bucket_id=?";
                selectionArgs = new String[]{key, String.valueOf(bucketId)};
            }

            // The same two arguments feed both selections: the name key and the bucket id as text.
            mediaItems.addAll(this.queryImages(selection, selectionArgs));
        }

        if (mediaTypes.contains(MediaType.VIDEO)) {
            String selection;
            String[] selectionArgs;
            // Same selection rule as for images, so images and videos in a bucket are matched
            // alike.
            if (Intrinsics.areEqual(key, "Others")) {
                selection = "(bucket_display_name IS NULL or bucket_display_name=?) and bucket_id IS ?";
                selectionArgs = new String[]{key, String.valueOf(bucketId)};
            } else {
                selection = "bucket_display_name=? and bucket_id=?";
                selectionArgs = new String[]{key, String.valueOf(bucketId)};
            }

            mediaItems.addAll(this.queryVideos(selection, selectionArgs));
        }

        return mediaItems;
    }

    /**
     * Builds a whole-month window in the device's default time zone and filters on date_added, or
     * on datetaken with date_added as fallback when the date-taken preference is on.
     */
    public final ArrayList loadImagesByMonth(int month, int year) {
        String selection = "date_added>=? and date_added<=?";
        if (((AppPreferences) this.primary).sharedPreferences.getBoolean("images_by_date_taken_enabled", false)) {
            // Rows with no datetaken fall back to date_added, so they still show up in the month
            // they were added.
            selection = "(datetaken>=? and datetaken<=?) or (datetaken IS NULL and date_added>=? and date_added<=?)";
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.set leaves milliseconds untouched, hence the separate reset to 0 on the next
        // line for an exact month start.
        calendar.set(year, month, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // getActualMaximum is read after the month was set above, so it reflects the requested
        // month; for month 1 of a leap year it gives 29, and the end becomes that day at
        // 23:59:59.999.
        calendar.set(year, month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long endTime = calendar.getTimeInMillis();
        String[] selectionArgs;
        if (!((AppPreferences) this.primary).sharedPreferences.getBoolean("images_by_date_taken_enabled", false)) {
            // date_added is in seconds, so both bounds are divided by 1000; the 999 ms at the end
            // are cut off, leaving the last second of the month inclusive.
            selectionArgs = new String[]{String.valueOf(startTime / 1000), String.valueOf(endTime / 1000)};
        } else {
            // Four arguments in selection order: datetaken bounds in milliseconds, then date_added
            // bounds in seconds for the fallback clause.
            selectionArgs = new String[]{String.valueOf(startTime), String.valueOf(endTime), String.valueOf(startTime / 1000), String.valueOf(endTime / 1000)};
        }

        return this.queryImages(selection, selectionArgs);
    }

    /**
     * Same window and selection logic as loadImagesByMonth, and it reads the same
     * images_by_date_taken_enabled preference to choose between them.
     */
    public final ArrayList loadVideosByMonth(int month, int year) {
        String selection = "date_added>=? and date_added<=?";
        if (((AppPreferences) this.primary).sharedPreferences.getBoolean("images_by_date_taken_enabled", false)) {
            selection = "(datetaken>=? and datetaken<=?) or (datetaken IS NULL and date_added>=? and date_added<=?)";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        calendar.set(year, month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long endTime = calendar.getTimeInMillis();
        String[] selectionArgs;
        if (!((AppPreferences) this.primary).sharedPreferences.getBoolean("images_by_date_taken_enabled", false)) {
            selectionArgs = new String[]{String.valueOf(startTime / 1000), String.valueOf(endTime / 1000)};
        } else {
            selectionArgs = new String[]{String.valueOf(startTime), String.valueOf(endTime), String.valueOf(startTime / 1000), String.valueOf(endTime / 1000)};
        }

        return this.queryVideos(selection, selectionArgs);
    }

    /**
     * Returns an empty list when no external volume exists or the query gives no cursor; otherwise
     * one MediaItem per readable row, in the order the provider returns rows since no sort order
     * is passed.
     */
    public final ArrayList<MediaItem> queryImages(String selection, String[] selectionArgs) {
        ArrayList mediaItems = new ArrayList();
        // volume_name is requested but not read below.
        String[] projection = new String[]{"_id", "date_added", "relative_path", "volume_name", "bucket_display_name", "bucket_id", "_size", "_display_name", "width", "height", "datetaken", "orientation"};
        Uri mediaUri = this.getMediaUri(MediaType.IMAGE);
        if (mediaUri == null) {
            return mediaItems;
        }

        // A null selection would match every image on the chosen volume.
        Cursor cursor = ((Context) this.context).getContentResolver().query(mediaUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                int idIndex = cursor.getColumnIndex("_id");
                int relativePathIndex = cursor.getColumnIndex("relative_path");
                int bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                int dateAddedIndex = cursor.getColumnIndex("date_added");
                int sizeIndex = cursor.getColumnIndex("_size");
                int nameIndex = cursor.getColumnIndex("_display_name");
                int widthIndex = cursor.getColumnIndex("width");
                int heightIndex = cursor.getColumnIndex("height");
                int dateTakenIndex = cursor.getColumnIndex("datetaken");
                int orientationIndex = cursor.getColumnIndex("orientation");

                // A row that throws is reported and skipped, so one bad row does not lose the
                // rest.
                while (cursor.moveToNext()) {
                    try {
                        long imageId = cursor.getLong(idIndex);
                        String relativePath = cursor.getString(relativePathIndex);
                        // A null bucket name becomes "Others", the same key loadMediaByBucket
                        // treats as the unnamed bucket.
                        String bucketName = cursor.isNull(bucketNameIndex) ? null : cursor.getString(bucketNameIndex);
                        if (bucketName == null) {
                            bucketName = "Others";
                        }

                        // A null bucket id becomes 0.
                        Long bucketId = cursor.isNull(bucketIdIndex) ? null : cursor.getLong(bucketIdIndex);
                        long bucketIdValue = bucketId != null ? bucketId : 0L;
                        long dateAddedValue = cursor.getLong(dateAddedIndex);
                        long sizeValue = cursor.getLong(sizeIndex);
                        String displayName = cursor.getString(nameIndex);
                        long widthValue = cursor.getLong(widthIndex);
                        long heightValue = cursor.getLong(heightIndex);
                        long dateTakenValue = cursor.getLong(dateTakenIndex);
                        // A null orientation becomes 0.
                        Integer orientationValue = cursor.isNull(orientationIndex) ? null : cursor.getInt(orientationIndex);
                        int orientation = orientationValue != null ? orientationValue : 0;
                        // The item URI is built on EXTERNAL_CONTENT_URI with the row id, not on
                        // the volume URI used for the query.
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                        Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(...)");
                        MediaType imageType = MediaType.IMAGE;
                        // A null relative path or display name makes these checks throw, so such a
                        // row is reported and skipped by the catch below.
                        Intrinsics.checkNotNull(relativePath);
                        Long bucketIdBoxed = bucketIdValue;
                        // date_added is read as epoch seconds, while datetaken a few lines down is
                        // read as epoch milliseconds.
                        Date dateAdded = Date.from(Instant.ofEpochSecond(dateAddedValue));
                        Intrinsics.checkNotNullExpressionValue(dateAdded, "from(...)");
                        Intrinsics.checkNotNull(displayName);
                        Instant dateTaken = Instant.ofEpochMilli(dateTakenValue);
                        Date dateTakenDate = Date.from(dateTaken);
                        Intrinsics.checkNotNullExpressionValue(dateTakenDate, "from(...)");
                        // Images pass null where videos pass their duration.
                        MediaItem mediaItem = new MediaItem(imageType, imageId, contentUri, relativePath, bucketName, bucketIdBoxed, dateAdded, sizeValue, displayName, widthValue, heightValue, dateTakenDate, null, orientation, false, null);
                        mediaItems.add(mediaItem);
                    } catch (Exception e) {
                        // prepare() runs before the exception is handed to the analytics logger in
                        // secondary.
                        AnalyticsSupport.prepare();
                        ((AnalyticsLogger) this.secondary).recordException(e);
                    }
                }
            } catch (Throwable e1) {
                // Closes the cursor with the failure attached and rethrows, so an error outside
                // the row loop still releases the cursor.
                CloseableKt.closeFinally(cursor, e1);
                throw e1;
            }

            // Normal path close, after every row has been read.
            CloseableKt.closeFinally(cursor, null);
        }

        return mediaItems;
    }

    /**
     * Looks up a public method named by context with parameter types from primary, returning null
     * when the name is null, no such method exists, or its return type cannot be assigned to the
     * type in secondary; a null secondary accepts any return type.
     */
    public final Method findMethod(Class targetClass) {
        String methodNameStr = (String) this.context;
        Method method = null;
        if (methodNameStr != null) {
            Class[] parameterTypes = (Class[]) this.primary;

            Method candidate;
            try {
                // getMethod also searches inherited public methods.
                candidate = targetClass.getMethod(methodNameStr, parameterTypes);
                // A candidate without the PUBLIC modifier bit is dropped.
                if ((candidate.getModifiers() & Modifier.PUBLIC) == 0) {
                    candidate = null;
                }
            } catch (NoSuchMethodException e) {
                candidate = null;
            }

            if (candidate != null) {
                Class returnType = (Class) this.secondary;
                // Example: with secondary set to Object.class any return type is accepted, but
                // with String.class a method returning Integer is rejected and null is returned.
                if (returnType != null && !returnType.isAssignableFrom(candidate.getReturnType())) {
                    return method;
                }
            }

            method = candidate;
        }

        return method;
    }

    /**
     * Every kind, including the default, returns context cast to ConstraintLayout, so context must
     * hold one.
     */
    public final ConstraintLayout getRootLayout() {
        ConstraintLayout constraintLayout;
        switch (this.kind) {
            case 7:
                constraintLayout = (ConstraintLayout) this.context;
                break;
            case 9:
                constraintLayout = (ConstraintLayout) this.context;
                break;
            case 10:
                constraintLayout = (ConstraintLayout) this.context;
                break;
            default:
                constraintLayout = (ConstraintLayout) this.context;
        }

        return constraintLayout;
    }

    /**
     * Same flow as queryImages, with duration added to the projection and passed to each
     * MediaItem.
     */
    public final ArrayList<MediaItem> queryVideos(String selection, String[] selectionArgs) {
        ArrayList mediaItems = new ArrayList();
        String[] projection = new String[]{"_id", "date_added", "relative_path", "volume_name", "bucket_display_name", "bucket_id", "_size", "_display_name", "width", "height", "datetaken", "duration", "orientation"};
        Uri mediaUri = this.getMediaUri(MediaType.VIDEO);
        if (mediaUri == null) {
            return mediaItems;
        }

        Cursor cursor = ((Context) this.context).getContentResolver().query(mediaUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                int idIndex = cursor.getColumnIndex("_id");
                int relativePathIndex = cursor.getColumnIndex("relative_path");
                int bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                int dateAddedIndex = cursor.getColumnIndex("date_added");
                int sizeIndex = cursor.getColumnIndex("_size");
                int nameIndex = cursor.getColumnIndex("_display_name");
                int widthIndex = cursor.getColumnIndex("width");
                int heightIndex = cursor.getColumnIndex("height");
                int dateTakenIndex = cursor.getColumnIndex("datetaken");
                // duration is read for videos only.
                int durationIndex = cursor.getColumnIndex("duration");
                int orientationIndex = cursor.getColumnIndex("orientation");

                while (cursor.moveToNext()) {
                    try {
                        long tempId = cursor.getLong(idIndex);
                        String tempRelativePath = cursor.getString(relativePathIndex);
                        String tempBucketName = cursor.isNull(bucketNameIndex) ? null : cursor.getString(bucketNameIndex);
                        if (tempBucketName == null) {
                            tempBucketName = "Others";
                        }

                        Long bucketId = cursor.isNull(bucketIdIndex) ? null : cursor.getLong(bucketIdIndex);
                        long tempBucketId = bucketId != null ? bucketId : 0L;
                        long tempDateAdded = cursor.getLong(dateAddedIndex);
                        long tempSize = cursor.getLong(sizeIndex);
                        String tempDisplayName = cursor.getString(nameIndex);
                        long tempWidth = cursor.getLong(widthIndex);
                        long tempHeight = cursor.getLong(heightIndex);
                        long tempDateTaken = cursor.getLong(dateTakenIndex);
                        long tempDuration = cursor.getLong(durationIndex);
                        Integer orientationValue = cursor.isNull(orientationIndex) ? null : cursor.getInt(orientationIndex);
                        int orientation = orientationValue != null ? orientationValue : 0;
                        // Item URIs are built on the video EXTERNAL_CONTENT_URI.
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, tempId);
                        Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(...)");
                        MediaType videoType = MediaType.VIDEO;
                        // A null relative path or display name makes these checks throw, so the
                        // row is reported and skipped.
                        Intrinsics.checkNotNull(tempRelativePath);
                        Long bucketIdBoxed = tempBucketId;
                        Date dateAdded = Date.from(Instant.ofEpochSecond(tempDateAdded));
                        Intrinsics.checkNotNullExpressionValue(dateAdded, "from(...)");
                        Intrinsics.checkNotNull(tempDisplayName);
                        Instant instant = Instant.ofEpochMilli(tempDateTaken);
                        Date dateTakenDate = Date.from(instant);
                        Intrinsics.checkNotNullExpressionValue(dateTakenDate, "from(...)");
                        // Boxed here because MediaItem takes a nullable duration, which images
                        // leave null.
                        Long duration = tempDuration;
                        MediaItem mediaItem = new MediaItem(videoType, tempId, contentUri, tempRelativePath, tempBucketName, bucketIdBoxed, dateAdded, tempSize, tempDisplayName, tempWidth, tempHeight, dateTakenDate, duration, orientation, false, null);
                        mediaItems.add(mediaItem);
                    } catch (Exception e) {
                        // prepare() runs before the exception is handed to the analytics logger in
                        // secondary.
                        AnalyticsSupport.prepare();
                        ((AnalyticsLogger) this.secondary).recordException(e);
                    }
                }
            } catch (Throwable e1) {
                // Closes the cursor with the failure attached and rethrows.
                CloseableKt.closeFinally(cursor, e1);
                throw e1;
            }

            CloseableKt.closeFinally(cursor, null);
        }

        return mediaItems;
    }

    /**
     * Returns null when the device reports no external volume, and both query methods then return
     * an empty list.
     */
    public final Uri getMediaUri(MediaType mediaType) {
        Set<String> volumeNames = MediaStore.getExternalVolumeNames((Context) this.context);
        Intrinsics.checkNotNullExpressionValue(volumeNames, "getExternalVolumeNames(...)");
        if (volumeNames.isEmpty()) {
            return null;
        }

        String volumeName;
        // When the primary volume is present the combined "external" name is used instead of
        // "external_primary".
        if (volumeNames.contains("external_primary")) {
            volumeName = "external";
        } else {
            // Otherwise the first name in the set's iteration order is used.
            volumeName = CollectionsKt.first(volumeNames);
        }

        // Ordinal 0 picks the image collection and 1 the video collection; any other ordinal
        // throws.
        switch (mediaType.ordinal()) {
            case 0:
                return MediaStore.Images.Media.getContentUri(volumeName);
            case 1:
                return MediaStore.Video.Media.getContentUri(volumeName);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the parsed body for codes 200 to 203 and null for any other code or for a body that
     * does not parse; failures are logged, never thrown.
     */
    public final JSONObject parseSettings(HttpResponse httpResponse) {
        int code = httpResponse.code;
        ((Logger) this.primary).verbose("Settings response code was: " + code);
        JSONObject jsonObject = null;
        // Only these four success codes are parsed; any other code, including other 2xx codes,
        // goes to the failure branch.
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            String body = httpResponse.body;
            try {
                // A null or malformed body throws here and is logged with the url from context and
                // the raw body.
                jsonObject = new JSONObject(body);
            } catch (Exception exception1) {
                ((Logger) this.primary).error("Failed to parse settings JSON from " + (String) this.context, exception1);
                ((Logger) this.primary).error("Settings response " + body, null);
            }
        } else {
            // The message names the status code and the url from context.
            Logger logger = (Logger) this.primary;
            String message = new StringBuilder("Settings request failed; (status: ").append(code).append(") from ")
                    .append((String) this.context).toString();
            // The failure message is written only when the logger allows that
            // level.
            if (logger.canLog(Log.ERROR)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
        }

        return jsonObject;
    }

    /**
     * Invokes the method chosen by findMethod on target with args and returns its result.
     */
    public final Object invokeMethod(Object target, Object... args) {
        // A null target throws a NullPointerException here, before the method lookup.
        Method method = this.findMethod(target.getClass());
        if (method == null) {
            // A missing or mismatched method is an AssertionError naming the method and the
            // target.
            String message = "Method " + (String) this.context + " not supported for object " + target;
            throw new AssertionError(message);
        }

        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        } catch (InvocationTargetException e) {
            // The InvocationTargetException itself, not its cause, is thrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    /**
     * A missing method or a failed access does nothing, while an exception thrown by the invoked
     * method propagates.
     */
    public final void invokeMethodQuietly(Object target, Object... args) {
        try {
            Method method = this.findMethod(target.getClass());
            if (method != null) {
                try {
                    // InvocationTargetException escapes this inner try and reaches the outer
                    // catch.
                    method.invoke(target, args);
                } catch (IllegalAccessException ignored) {
                    // access failures are ignored
                }
            }
        } catch (InvocationTargetException e) {
            // A RuntimeException from the invoked method is rethrown as it is.
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }

            // Checked exceptions and errors from the invoked method are wrapped as the cause of an
            // AssertionError.
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    @Override
    public final Object then(Task task) {
        FirebaseInstanceId instanceId = (FirebaseInstanceId) this.secondary;
        String authEntity = (String) this.context;
        String scope = (String) this.primary;
        // Throws a NullPointerException here when secondary is null.
        instanceId.getClass();

        String projectId;
        try {
            // The shared store is locked while the sender's creation time is read or first written
            // and copied into its map, so two calls here cannot both find the key missing and
            // write different times.
            MediaStoreLoader store = FirebaseInstanceId.j;
            String senderId = instanceId.b.getPersistenceKey();
            synchronized (store) {
                long creationTimestamp = store.getTokenTimestamp(senderId);
                ((Map) store.primary).put(senderId, creationTimestamp);
            }

            // InterruptedException from this step is turned into an unchecked
            // IllegalStateException at the catch below.
            projectId = (String) FirebaseInstanceId.a(instanceId.f.getId());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }

        Store.Token request = instanceId.e(authEntity, scope);
        Task resultTask;
        // When h(request) is false, the request's token is returned as an already finished task
        // and no request starts.
        if (!instanceId.h(request)) {
            resultTask = Tasks.forResult(new InstanceIdResult(request.token));
        } else {
            RequestDeduplicator requestCache = instanceId.e;
            RequestDeduplicator.GetTokenRequest pair = new RequestDeduplicator.GetTokenRequest(instanceId, projectId, authEntity, scope, request, 9);
            // The deduplicator is locked so that looking for a pending task and storing a new one
            // happen as one step.
            synchronized (requestCache) {
                // Requests are keyed by the entity and scope pair alone, so concurrent calls with
                // the same pair share one task.
                Pair tokenKey = new Pair<>(authEntity, scope);
                resultTask = (Task) requestCache.requests.get(tokenKey);
                if (resultTask != null) {
                    if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                        String key = String.valueOf(tokenKey);
                        Log.d("FirebaseInstanceId", new StringBuilder(key.length() + 29).append("Joining ongoing request for: ").append(key).toString());
                    }
                } else {
                    if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                        String key = String.valueOf(tokenKey);
                        Log.d("FirebaseInstanceId", new StringBuilder(key.length() + 24).append("Making new request for: ").append(key).toString());
                    }
                    // The new task starts from pair.start() and continues on the cache's executor
                    // with a RequestDeduplicator callback.
                    resultTask = pair.start().continueWithTask(requestCache.executor, new RequestDeduplicator(requestCache, tokenKey));
                    // Stored while the lock is still held, so a second caller for the same key
                    // joins this task.
                    requestCache.requests.put(tokenKey, resultTask);
                }
            }
        }

        return resultTask;
    }

    /**
     * defaultOption must be one of the values in the option map built by the sort constructor,
     * because no match fails below.
     */
    public final void showSortDialog(SortOrder defaultOption, Function1 onOptionSelected) {
        Intrinsics.checkNotNullParameter(defaultOption, "defaultOption");
        Iterable entries = ((HashMap) this.secondary).entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");

        Iterator iterator = entries.iterator();
        Object element;
        // Linear search over the map entries for the one whose value is defaultOption; the values
        // are distinct, so at most one entry matches.
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while (((Map.Entry) element).getValue() != defaultOption);

        // Throws when no option maps to defaultOption, before the dialog is shown.
        Intrinsics.checkNotNull(element);
        Object key = ((Map.Entry) element).getKey();
        Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
        // The matching key is the radio button id, which is checked to show the current order.
        int checkedId = ((Number) key).intValue();
        ((SortPopupViews) this.primary).optionGroup.check(checkedId);

        BottomSheetDialog dialog = (BottomSheetDialog) this.context;
        if (dialog.getBehavior() == null) {
            dialog.getBehavior();
        }
        // The sheet is set to expanded before show so it opens fully instead of peeking.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        ((BottomSheetDialog) this.context).show();

        ((SortPopupViews) this.primary).cancelCard.setOnClickListener(new ChipDialogClickListener(this, defaultOption, onOptionSelected, 1));
        ((SortPopupViews) this.primary).upgradeCard.setOnClickListener(new ScreenClickListener(this, 12));
    }

    /**
     * Returns the stored creation time for the sender, writing the current time first if none is
     * stored; a stored value that is missing or not a number gives 0.
     */
    public final long getTokenTimestamp(String senderId) {
        long nowTime = System.currentTimeMillis();
        String creationKey = creationKey(senderId);
        // On the first call for a sender the current time is saved as a string and returned at
        // once; commit writes it before returning.
        if (!((SharedPreferences) this.context).contains(creationKey)) {
            SharedPreferences.Editor editor = ((SharedPreferences) this.context).edit();
            editor.putString(creationKey(senderId), String.valueOf(nowTime));
            editor.commit();
            return nowTime;
        }

        // contains was true above, so null here means the value is not a string.
        String timestampString = ((SharedPreferences) this.context).getString(creationKey(senderId), null);
        if (timestampString != null) {
            try {
                // For example a stored "42" gives 42, while "abc" falls through to 0.
                return Long.parseLong(timestampString);
            } catch (NumberFormatException ignored) {
                // unreadable timestamps count as zero
            }
        }

        return 0L;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown as is without callers
        // declaring it; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
