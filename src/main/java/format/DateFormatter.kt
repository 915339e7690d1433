/*
 * Formats dates as comma-separated fields, year through milliseconds, with one shared
 * SimpleDateFormat.
 */
package format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    val formatter = SimpleDateFormat("yyyy,MM,dd,HH,mm,ss,SSS", Locale.JAPAN)

    fun format2(date: Date): String {
        return formatter.format(date)
    }

}
