/*
 * Each enum constant wraps one date pattern and converts with it between strings, Date and
 * Calendar, alongside helpers for day and minute differences and hour ranges. Every conversion
 * passes through toString(Date) and toDate(String). These format and parse with a SimpleDateFormat
 * built in the init block for Locale.JAPAN and the default time zone, or with a java.time
 * formatter when the pattern has a six-digit fraction. The constants are single shared instances,
 * so those two methods are synchronized and no formatter is used by two threads at once. Text that
 * cannot be parsed gives null rather than an exception.
 */
package com.sysazo.local.bike.data

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

enum class DateFormat constructor(formatStr: String, formatStrEn: String? = null) {
    DATE("yyyyMMdd"),
    /**
     * k counts hours from 1 to 24, so midnight ends the string in 2400 rather than 0000.
     */
    DATE_FORMAT("yyyyMMddkkmm"),
    DATE_SPLIT_HYPHEN("yyyy-MM-dd"),
    DATE_MD_SPLIT_SLASH("yyyy/M/d"),
    DATE_SPLIT_SLASH("yyyy/MM/dd"),
    DATE_ONLY_SPLIT_SLASH("MM/dd"),
    TIME("HHmm"),
    TIME_SPLIT_COLON("HH:mm"),
    TIME_UNIT_SECOND_SPLIT_COLON("HH:mm:ss"),
    /**
     * H is unpadded, so 9:05 prints as "9:05" and 21:05 as "21:05".
     */
    TIME_SPLIT_COLON_ZERO_PADDING("H:mm"),
    MINUTE_SECOND_SPLIT_COLON("mm:ss"),
    DATETIME_UNIT_MINUTE("yyyyMMddHHmm"),
    DATETIME_UNIT_SECOND("yyyyMMddHHmmss"),
    DATETIME_UNIT_MILLISECOND("yyyyMMddHHmmssSSS"),
    DATETIME_SPLIT_DATE_TIME("yyyyMMdd_HHmmss"),
    DATETIME_WITH_T("yyyy-MM-dd'T'HH:mm"),
    DATETIME_ISO8601("yyyy-MM-dd'T'HH:mm:ss"),
    DATETIME_ISO8601_JST("yyyy-MM-dd'T'HH:mm:ss+09:00"),
    /**
     * Z writes the offset without a colon, such as +0900, while XXX on the next line writes
     * +09:00.
     */
    DATETIME_RFC3339("yyyy-MM-dd'T'HH:mm:ssZ"),
    DATETIME_RFC3339_OFFSET("yyyy-MM-dd'T'HH:mm:ssXXX"),
    DATETIME_JST("yyyy'-'MM'-'dd' 'HH':'mm':'ss"),
    DATETIME_EXCLUDE_YEAR("MM/dd HH:mm"),
    DATETIME_EXCLUDE_YEAR_SIMPLE("M/d HH:mm"),
    DATETIME_UNIT_MINUTE_MDH_SPLIT_SLASH("yyyy/M/d H:mm"),
    DATETIME_UNIT_MINUTE_SPLIT_SLASH("yyyy/MM/dd HH:mm"),
    DATETIME_UNIT_MINUTE_SPLIT_SLASH_NO_SPACE("yyyy/MM/dd,HH:mm"),
    DATETIME_UNIT_MINUTE_SPLIT_HYPHEN("yyyy-MM-dd HH:mm:ss"),
    DATETIME_UNIT_SECOND_SPLIT_SLASH("yyyy/MM/dd HH:mm:ss"),
    /**
     * The six "S" are the fraction of a second, so 123 ms prints as "123000" and parsing "123456"
     * gives 123 ms.
     */
    DATETIME_UNIT_MINUTE_SPLIT_HYPHEN_MILLI_SEC("yyyy-MM-dd HH:mm:ss.SSSSSS"),
    DATETIME_SPLIT_HYPHEN("yyyy-MM-dd_HH-mm-ss"),
    DATETIME_SPLIT_JAPANESE("yyyy年MM月dd日", "yyyy/MM/dd"),
    DATE_SPLIT_JAPANESE("M月d日"),
    YEAR_MONTH("yyyyMM"),
    YEAR_MONTH_JAPANESE("yyyy年MM月", "yyyy/MM"),
    YEAR_JAPANESE("yyyy年", "yyyy"),
    DATETIME_SPLIT_SLASH_SHORT_JAPANESE("’yy/MM/dd H時"),
    HOUR("HH"), MONTH_DAY("MMdd"),
    /**
     * E prints the day-of-week name in Japanese because every formatter here uses Locale.JAPAN.
     */
    JAPANESE_DATE("d日(E)");

    /**
     * 日本語用SimpleDateFormatのインスタンス
     */
    private val simpleDateFormat: SimpleDateFormat

    /**
     * 英語用SimpleDateFormatのインスタンス
     */
    private val simpleDateFormatEn: SimpleDateFormat?

    /** SimpleDateFormat reads "S" as whole milliseconds, so a six-digit fraction uses java.time. */
    private val fractionFormatter: DateTimeFormatter? =
        if (formatStr.contains("SSSSSS")) DateTimeFormatter.ofPattern(formatStr, Locale.JAPAN)
        else null

    /** 文字列からCalendarクラスへ変換するときに使用 */
    fun toCalendar(string: String): Calendar? {
        // Unparseable text returns null instead of a Calendar; the Calendar itself uses the
        // default time zone.
        val date: Date = toDate(string) ?: return null
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /** CalendarクラスからStringへ変換するときに使用 */
    fun toString(cal: Calendar): String {
        return toString(cal.time)
    }

    /** DateクラスからStringへ変換するときに使用 */
    @Synchronized
    fun toString(date: Date): String {
        fractionFormatter?.let {
            // java.time needs a zone to format an instant, and borrowing the SimpleDateFormat's
            // zone keeps both paths in the same zone.
            return it.format(date.toInstant().atZone(simpleDateFormat.timeZone.toZoneId()))
        }
        return simpleDateFormat.format(date)
    }

    @Synchronized
    fun toDate(string: String?): Date? {
        if (string == null) return null
        try {
            // LocalDateTime.parse must match the whole string, whereas SimpleDateFormat.parse
            // reads from the start and ignores trailing text; either kind of failure ends in null.
            fractionFormatter?.let {
                val zone = simpleDateFormat.timeZone.toZoneId()
                return Date.from(LocalDateTime.parse(string, it).atZone(zone).toInstant())
            }
            // The SimpleDateFormat keeps its default lenient mode, so out-of-range fields roll
            // over, such as month 13 becoming January of the next year.
            return simpleDateFormat.parse(string)
        } catch (ignore: ParseException) {
        } catch (ignore: DateTimeParseException) {
        }
        return null
    }

    /**
     * beforeDateとafterDateとの日付の差分を求める
     *
     * @return afterDate - beforeDateの日付差分
     */
    fun calcDiffDay(beforeDate: Date?, afterDate: Date?): Int {
        if (beforeDate == null) return 0
        if (afterDate == null) return 0
        val beforeTime = beforeDate.time
        val afterTime = afterDate.time
        val diffTime = afterTime - beforeTime
        // Integer division on elapsed milliseconds truncates toward zero rather than counting
        // calendar days: 36 hours gives 1, 23 hours across midnight gives 0, and an afterDate
        // earlier than beforeDate gives a negative count.
        return (diffTime / (1000 * 60 * 60 * 24)).toInt()
    }


    /**
     * beforeTimeとafterTimeの差分を分単位で求める.
     *
     * @param beforeTime 前の時間
     * @param afterTime  後の時間
     * @return afterTime - beforeTimeの差分分数
     */
    fun calcDiffMinute(beforeTime: Date?, afterTime: Date?): Long {
        if (beforeTime == null) return 0
        if (afterTime == null) return 0

        // afterTimeは常にbeforeTimeより遅いようにする
        val ourBeforeTime: Date
        val ourAfterTime: Date

        if (beforeTime.after(afterTime)) {
            ourBeforeTime = afterTime
            ourAfterTime = beforeTime
        } else {
            ourBeforeTime = beforeTime
            ourAfterTime = afterTime
        }

        // mSecや秒をクリアして保存
        val ourBefore: Calendar = Calendar.getInstance()
        ourBefore.time = ourBeforeTime
        ourBefore.set(Calendar.SECOND, 0)
        ourBefore.set(Calendar.MILLISECOND, 0)

        val ourAfter: Calendar = Calendar.getInstance()
        ourAfter.time = ourAfterTime
        ourAfter.set(Calendar.SECOND, 0)
        ourAfter.set(Calendar.MILLISECOND, 0)

        // Because both ends are cut to the minute, the result counts minute boundaries crossed:
        // 10:00:59 to 10:01:00 gives 1, while 10:00:00 to 10:00:59 gives 0.
        val timeDiffMSec: Long = ourAfter.timeInMillis - ourBefore.timeInMillis

        return TimeUnit.MILLISECONDS.toMinutes(timeDiffMSec)
    }

    fun current(): String = toString(Calendar.getInstance().time)

    /** target date */
    fun targetDate(value: Int): String {
        val calendar: Calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year as needed, and a negative value moves into the
        // past, so -1 formats yesterday in this constant's pattern.
        calendar.add(Calendar.DATE, value)
        return toString(calendar.time)
    }

    companion object {

        /**
         * 他フォーマットへの変換を行う
         */
        fun convertOtherFormatDate(date: Date?, afterFormat: DateFormat): Date? {
            if (date == null) return null
            // The round trip through afterFormat's text drops every field the pattern lacks; with
            // DATE, for example, the time of day becomes midnight in the default zone.
            val dateString: String = afterFormat.toString(date)
            return afterFormat.toDate(dateString)
        }

        /**
         * 他フォーマットへの変換を行う
         *
         * @param dateString   変換対象の時刻
         * @param beforeFormat 元のフォーマット
         * @param afterFormat  変更後のフォーマット
         * @return フォーマット変更後の文字列。変換できなかった場合はnull
         */
        fun convertOtherFormatDateString(
                dateString: String,
                beforeFormat: DateFormat,
                afterFormat: DateFormat,
        ): String? {
            // Returns null when dateString does not parse with beforeFormat.
            val date: Date = beforeFormat.toDate(dateString) ?: return null
            return afterFormat.toString(date)
        }

        /**
         * 入力されたDateが[from, to)時の間にDateが存在するか確認する
         *
         * @param date 時刻
         * @param from 開始時刻
         * @param to   終了時刻
         * @return true: 範囲内 false: 範囲外
         */
        fun isDateInRange(date: Date?, from: Int, to: Int): Boolean {
            if (date == null) return false
            // 時刻を取得
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
            val minute: Int = calendar.get(Calendar.MINUTE)
            // With from 9 and to 17, 9:00 through 16:59 and exactly 17:00 match, but 8:59 and
            // 17:01 do not; seconds are ignored, and when from >= to only minute 0 of the to hour
            // matches.
            return hour in from until to || (hour == to && 0 >= minute)/* 時までは含める */
        }
    }

    init {
        // 日本語
        simpleDateFormat = SimpleDateFormat(formatStr, Locale.JAPAN)

        // 英語
        simpleDateFormatEn = when {
            formatStrEn != null -> SimpleDateFormat(formatStrEn, Locale.JAPAN)
            else -> null
        }
    }
}
