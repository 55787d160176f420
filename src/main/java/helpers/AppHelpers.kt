/*
 * Groups small static helpers with a class that serves as both a ProfileInstaller diagnostics
 * callback and a NestedScrollView scroll listener. The companion builds a straight-line Path,
 * formats a quoted trigger name, rebuilds a SavedStateHandle from a Bundle, creates a
 * NavBackStackEntry with a random id and checks that a navigation argument's type is consistent.
 * As a callback, the instance logs ProfileInstaller results under the "ProfileInstaller" tag, and
 * it ignores scroll events.
 */
package helpers

import android.content.Context
import android.graphics.Path
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView.OnScrollChangeListener
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryFactory
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.NavViewModelStoreProvider
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

import org.xmlpull.v1.XmlPullParserException

open class AppHelpers : DiagnosticsCallback, OnScrollChangeListener {

    constructor(source: ProfileInstaller)

    constructor(source: MotionLayout)

    companion object {

        // This starts as null and nothing in this class assigns it, so callers must check for
        // null.
        @JvmField
        var instance: AppHelpers? = null

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            // For example, tableName "users" and triggerType "INSERT" give
            // "`room_table_modification_trigger_users_INSERT`". The backticks let the name be used
            // as a quoted SQL identifier.
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        @JvmStatic
        fun restoreState(savedState: Bundle?, state: Bundle?): SavedStateHandle {
            // With no saved state, the defaults bundle is used instead: null gives an empty
            // handle, and otherwise every key is copied into a HashMap, which does not keep order.
            if (savedState == null) {
                return if (state == null) {
                    SavedStateHandle()
                } else {
                    val map: MutableMap<String, Any?> = HashMap()
                    for (key in state.keySet()) {
                        map[key] = state.get(key)
                    }
                    SavedStateHandle(map)
                }
            }
            // The class loader must be set before the lists are read so that their Parcelable
            // elements can be unparceled.
            savedState.classLoader = SavedStateHandle::class.java.classLoader!!
            val keys = savedState.getParcelableArrayList<Parcelable>("keys")
            val values = savedState.getParcelableArrayList<Parcelable>("values")
            // The keys and values lists are parallel, with index i of one paired with index i of
            // the other. A missing list or a length mismatch throws IllegalStateException.
            check(keys != null && values != null && keys.size == values.size) { "Invalid bundle passed as restored state" }
            // LinkedHashMap keeps the saved order, and a repeated key keeps its later value. A key
            // that is not a String throws ClassCastException at the cast below.
            val map: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (i in 0 until size) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination?,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // A fresh random UUID becomes the entry id, so each call gives a distinct entry even
            // for the same destination.
            return NavBackStackEntryFactory.create(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModel,
                UUID.randomUUID().toString(),
                null
            )
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkNavType(
            value: TypedValue,
            currentType: NavType<*>?,
            type: NavType<*>?,
            name: String,
            foundType: String
        ): NavType<*>? {
            // Types are compared by identity. For example, currentType null with type IntType
            // returns IntType, while currentType IntType with type FloatType throws and reports
            // the TypedValue data.
            if (currentType != null && currentType !== type)
                throw XmlPullParserException("Type is $name but found $foundType: ${value.data}")
            else return currentType ?: type
        }
    }

    /**
     * The body is empty, so scroll changes are accepted and ignored.
     */
    final override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {}

    open fun noOp() {}

    final override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Failure results (6, 7, 8) carry the Throwable that caused them
    final override fun onResultReceived(code: Int, data: Any?) {
        // Maps the result code to its constant name; code 9 and any unknown code log an empty
        // message.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 go to the error log with data cast to Throwable?. A null data value passes
        // the cast, but data of any other type throws ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }
}
