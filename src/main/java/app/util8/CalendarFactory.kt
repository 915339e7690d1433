package app.util8

import java.util.Calendar
import java.util.Date

/** Calendars for a given moment, in the default time zone and locale. */
object CalendarFactory {
    /** A calendar set to [date]. */
    fun create(date: Date): Calendar = Calendar.getInstance().apply { time = date }
}

/** This moment as a calendar (CalendarFactory.create). */
fun Date.toCalendar(): Calendar = CalendarFactory.create(this)
