/*
 * Converts server seconds into a Date.
 */
package time

import java.util.Date

/**
 * A point in time as the app's server sends it: whole seconds since the epoch (allocated_at
 * ._seconds of a user benefit).
 */
data class Timestamp(val seconds: Long) {

    /**
     * Seconds times 1000 gives Date's milliseconds: 90 seconds becomes 90000.
     */
    fun toDate(): Date = Date(seconds * 1000)
}
