package app.util8

import java.util.Calendar
import java.util.Date

/** Calendars for date arithmetic. */
object CalendarFactory {
    /** A calendar in the default time zone and locale, set to [date]. */
    fun create(date: Date): Calendar = Calendar.getInstance().apply { time = date }
}
