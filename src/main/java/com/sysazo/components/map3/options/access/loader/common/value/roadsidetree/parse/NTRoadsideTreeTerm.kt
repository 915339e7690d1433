/*
 * A span within one year built from month-day strings, with both ends inclusive; create parses the
 * strings and isInTerm tests a date against the span.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日付を持つクラス。
 *
 */
internal class NTRoadsideTreeTerm private constructor(
    val startDate: Date,
    val endDate: Date
) {

    /**
     * 指定されたDateがActiveである期間に入っているか判定する。
     *
     * @param date 対象となるDate
     * @return Activeな期間に含まれる場合はtrue, 含まれない場合はfalse
     */
    fun isInTerm(date: Date): Boolean {
        // after and before are strict, so these equality checks are what make both bounds
        // inclusive.
        return when {
            date == startDate -> true
            date == endDate -> true
            else -> date.after(startDate) && date.before(endDate)
        }
    }

    companion object {
        private const val DATE_FORMAT_STR = "yyyy-MM-dd HH:mm:ss"
        private const val START_TIME = "00:00:00"
        /**
         * The end is 23:59:59.000, so a time later within that last second falls outside the term.
         */
        private const val END_TIME = "23:59:59"

        /**
         * 時期情報を生成する。
         *
         * @param termInfo 開始日時, 終了日時
         * @param year 年
         * @return 生成した時期情報
         */
        fun create(termInfo: NTRoadsideTreeTermData, year: Int): NTRoadsideTreeTerm? {
            val format = SimpleDateFormat(DATE_FORMAT_STR, Locale.US)
            val start = termInfo.beginDate ?: return null
            val end = termInfo.endDate ?: return null
            // SimpleDateFormat is lenient by default and uses the default time zone; malformed
            // text throws ParseException instead of returning null.
            val startDate = format.parse("$year-$start $START_TIME") ?: return null
            val endDate = format.parse("$year-$end $END_TIME") ?: return null
            return NTRoadsideTreeTerm(startDate, endDate)
        }
    }
}
