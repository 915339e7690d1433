package app.util8

import java.util.Calendar

/**
 * Moves this calendar to [day] of week within the current week.
 * When [isOutward] is true, weeks are treated as starting on Monday.
 */
internal fun Calendar.setDateToDayOfWeek(day: Int, isOutward: Boolean) {
    // Example: today Wednesday (4) and day Monday (2) give diff 2, so it moves back two days. With
    // isOutward, Sunday ends the week: from Sunday, Monday is 6 days back; from Monday, Sunday is
    // 6 days ahead.
    val today = get(Calendar.DAY_OF_WEEK)
    val diff = today - day
    add(Calendar.DAY_OF_MONTH, -diff)
    when {
        (isOutward && today == Calendar.SUNDAY && day in Calendar.MONDAY..Calendar.SATURDAY) ->
            add(Calendar.DAY_OF_MONTH, -7)
        (isOutward && today in Calendar.MONDAY..Calendar.SATURDAY && day == Calendar.SUNDAY) ->
            add(Calendar.DAY_OF_MONTH, 7)
    }
}

internal fun Calendar.clearTime() {
    set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
    // set() leaves milliseconds untouched, so they are cleared separately.
    clear(Calendar.MILLISECOND)
}

/**
 * Mutates and returns this calendar itself.
 */
internal fun Calendar.getDateDayOfWeek(day: Int, isOutward: Boolean = false): Calendar {
    setDateToDayOfWeek(day, isOutward)
    return this
}
