/*
 * Holds a regulation category with raw start and end terms, and formats each term for display
 * through one shared conversion routine, which returns null when neither known pattern parses.
 */
package com.sysazo.local.bike.data.definedregulation

import android.os.Parcelable
import com.sysazo.local.bike.data.DateFormat
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefinedRegulationItem(
    val category: String? = null,
    val startTerm: String? = null,
    val endTerm: String? = null
) : Parcelable {

    fun startDate(): String? {
        return convertDisplayTerm(startTerm)
    }

    fun endDate(): String? {
        return convertDisplayTerm(endTerm)
    }

    /**
     * 日時の文字列を表示用へ変換する.
     */
    private fun convertDisplayTerm(rawString: String?): String? {
        if (rawString == null) {
            return null
        }
        // Spaces and colons are removed so that separators do not stop the minute-unit pattern
        // from parsing.
        val numString = rawString.replace(" ", "")?.replace(":", "")
            ?: return null

        DateFormat.DATETIME_UNIT_MINUTE.toDate(numString)?.let {
            DateFormat.DATETIME_UNIT_MINUTE_MDH_SPLIT_SLASH.toString(it)
        }?.let {
            return it
        }

        // 日付のみの場合は時刻をカット
        DateFormat.DATE.toDate(numString)?.let {
            return DateFormat.DATE_MD_SPLIT_SLASH.toString(it)
        }

        return null
    }
}
