package com.sysazo.local.bike.presentation.biography.edit

import java.util.Calendar
import java.util.TimeZone

// DatePicker selection is UTC-midnight millis; these convert it to and from
// local-midnight millis so that the picked calendar day is preserved.
private const val UTC_ID = "UTC"

/** DatePicker UTC-midnight millis → local-midnight millis (same calendar day). */
fun fromDatePickerMillis(utcMillis: Long, zone: TimeZone = TimeZone.getDefault()): Long {
    // In a UTC+9 zone the result is 32,400,000 ms (9 h) before the input, on the same calendar
    // day.
    val utc = Calendar.getInstance(TimeZone.getTimeZone(UTC_ID)).apply { timeInMillis = utcMillis }
    return Calendar.getInstance(zone).apply {
        // clear() zeroes the time fields, so the current time of day is not kept in the result.
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}

/** local-midnight millis → DatePicker UTC-midnight millis (same calendar day). */
fun toDatePickerMillis(localMillis: Long, zone: TimeZone = TimeZone.getDefault()): Long {
    // Fields are read in the local zone, so any time that day maps to its UTC midnight.
    val local = Calendar.getInstance(zone).apply { timeInMillis = localMillis }
    return Calendar.getInstance(TimeZone.getTimeZone(UTC_ID)).apply {
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}
