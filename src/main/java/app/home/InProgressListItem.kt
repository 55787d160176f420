/*
 * Holds one unfinished cleaning session as shown in the home list, with value-style equality
 * written out by hand. Two items are equal only when all nine properties match, and hashCode mixes
 * the same nine properties, so equal items always hash alike.
 */
package app.home

import java.util.Date
import session.SessionType

class InProgressListItem(
    @JvmField
    val id: Long,
    @JvmField
    val cleaningType: SessionType,
    @JvmField
    val topTitle: String?,
    @JvmField
    val middleTitle: String,
    val createdAt: Date,
    @JvmField
    val updatedAt: Date,
    @JvmField
    val progressPercent: Float,
    val month: Int,
    val year: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InProgressListItem
        if (id != other.id) return false
        if (cleaningType != other.cleaningType) return false
        if (topTitle != other.topTitle) return false
        if (middleTitle != other.middleTitle) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (progressPercent != other.progressPercent) return false
        if (month != other.month) return false
        return year == other.year
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cleaningType.hashCode()
        // topTitle is nullable, and Kotlin's hashCode on a null reference yields 0, so a missing
        // title hashes without throwing.
        result = 31 * result + topTitle.hashCode()
        result = 31 * result + middleTitle.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + progressPercent.hashCode()
        // month and year are plain Ints and are added directly, since an Int serves as its own
        // hash.
        result = 31 * result + month
        result = 31 * result + year
        return result
    }

    override fun toString(): String {
        return "InProgressListItem(id=$id, cleaningType=$cleaningType, topTitle='$topTitle', " +
                "middleTitle='$middleTitle', createdAt=$createdAt, updatedAt=$updatedAt, " +
                "progressPercent=$progressPercent, month=$month, year=$year)"
    }
}
