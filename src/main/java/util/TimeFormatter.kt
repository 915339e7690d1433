package util

import com.sysazo.local.bike.data.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats and parses the dates of the value classes. Each [TimeFormat] is the app's [DateFormat] of the same name,
 * except DATE_DAY (the day of the month), which the app's DateFormat does not have.
 */
object TimeFormatter {

    enum class TimeFormat(pattern: String? = null) {
        DATE_DAY("d"),
        DATE_SPLIT_SLASH,
        TIME_SPLIT_COLON,
        DATETIME_UNIT_MINUTE,
        DATETIME_ISO8601,
        DATETIME_RFC3339;

        private val own: SimpleDateFormat? = pattern?.let { SimpleDateFormat(it, Locale.JAPAN) }

        @Synchronized
        fun format(date: Date): String = own?.format(date) ?: DateFormat.valueOf(name).toString(date)

        @Synchronized
        fun parse(text: String?): Date? {
            if (text == null) return null
            if (own == null) return DateFormat.valueOf(name).toDate(text)
            return try {
                own.parse(text)
            } catch (ignore: ParseException) {
                null
            }
        }
    }

    /** The text as a date in the given format; null when it is null or does not parse. */
    @JvmStatic
    fun parse(text: String?, format: TimeFormat): Date? = format.parse(text)

    @JvmStatic
    fun parseDate(text: String?, format: TimeFormat): Date? = format.parse(text)

    /** The text as a date in the given format; throws when it does not parse. */
    @JvmStatic
    fun convertToDate(text: String?, format: TimeFormat): Date =
        format.parse(text) ?: throw ParseException("$text is not in $format", 0)

    /** The date in the given format; null for no date. */
    @JvmStatic
    fun format(date: Date?, format: TimeFormat): String? = date?.let { format.format(it) }

    @JvmStatic
    fun formatDate(date: Date, format: TimeFormat): String = format.format(date)

    /** The short name of the date's day of the week ("月" to "日"). */
    @JvmStatic
    fun getDayOfWeek(date: Date): String = SimpleDateFormat("E", Locale.JAPAN).format(date)
}
