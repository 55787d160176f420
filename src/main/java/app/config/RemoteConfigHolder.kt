/*
 * Wraps the FirebaseRemoteConfig instance and a Json decoder for use by the screens. The two
 * numeric settings are read as strings through readLong, so a bad or missing remote value falls
 * back to a fixed default rather than failing. Each call reads the current config, so a value
 * fetched later shows up on the next call.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json

/**
 * Remote-config holder: the Firebase Remote Config instance with the Json that decodes its JSON
 * values (HomeFragment's rating banner), plus the numeric settings the screens read from it. Values
 * come from the app's in-app defaults (res/xml/remote_config_defaults.xml) until a fetch replaces
 * them.
 */
class RemoteConfigHolder(
    @JvmField val remoteConfig: FirebaseRemoteConfig,
    @JvmField val json: Json,
) {
    /**
     * Keys and fallbacks are compile-time constants, so other classes can use them without an
     * instance.
     */
    companion object {
        /** Remote-config key: how many items the final-action screen shows at once. */
        const val KEY_FINAL_ACTION_PAGE_SIZE = "final_action_page_size"

        /** Remote-config key: how many items one system delete/restore request may hold. */
        const val KEY_MAX_ITEMS_PER_REQUEST = "max_items_per_request"

        /** Used when the key is missing or not a number. */
        const val DEFAULT_FINAL_ACTION_PAGE_SIZE = 2_000L
        /**
         * Fallback cap on the items in one system request when the remote value is unusable.
         */
        const val DEFAULT_MAX_ITEMS_PER_REQUEST = 500L
    }

    /** Page size of the final-action screen (FinalActionViewModel.refreshImages). */
    fun finalActionPageSize(): Long = readLong(KEY_FINAL_ACTION_PAGE_SIZE, DEFAULT_FINAL_ACTION_PAGE_SIZE)

    /** Cap on the items of one MediaStore delete or restore request (trash screen). */
    fun maxItemsPerRequest(): Long = readLong(KEY_MAX_ITEMS_PER_REQUEST, DEFAULT_MAX_ITEMS_PER_REQUEST)

    /**
     * Reads the key as a string, trims it and parses it as a Long; only a positive result is used.
     * " 300 " gives 300, while "abc", "0" or "-5" give the fallback.
     */
    private fun readLong(key: String, fallback: Long): Long {
        val value = remoteConfig.getString(key).trim().toLongOrNull()
        return if (value != null && value > 0) value else fallback
    }
}
