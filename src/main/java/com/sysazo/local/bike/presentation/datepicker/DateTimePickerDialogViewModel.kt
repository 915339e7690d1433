/*
 * Holds the state of a date-and-time picker dialog as observable values for data binding. Days are
 * addressed by a zero-based position counted from maxPastDate. Assigning selectedDate recomputes
 * hour, minute, that position and whether the past and future buttons are enabled, and
 * selectedPosition(p), setTime, setDay and clearDate all go through that setter. previousDay and
 * nextDay change only the position, within the range ending at maxFutureDate. Button clicks go to
 * the navigator, which is dropped when the ViewModel is cleared.
 */
package com.sysazo.local.bike.presentation.datepicker

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import java.util.Calendar
import java.util.Date
import app.util8.CalendarFactory
import app.util8.clearTime

open class DateTimePickerDialogViewModel(
    var navigator: DateTimePickerDialogNavigator?,
    isResearch: Boolean = false
) : ViewModel() {

    val positiveText: Int

    var maxPastDate: Calendar
    val maxFutureDate: Calendar

    var numberOfDay: Int

    var enablePastButton: ObservableBoolean
    var enableFutureButton: ObservableBoolean

    /**
     * The initializer writes the backing field directly, so hour, minute, position and button
     * states keep their defaults until the first assignment.
     */
    var selectedDate: Date = Date()
        set(selectedDate) {
            field = selectedDate
            val calendar = Calendar.getInstance()
            calendar.time = selectedDate
            hour.set(calendar.get(Calendar.HOUR_OF_DAY))
            minute.set(calendar.get(Calendar.MINUTE))

            selectedPosition.set(calculateCurrentDatePosition())
            // Disable a button only when the selected date is the very same calendar day as the limit
            enablePastButton.set(selectedDate.after(maxPastDate.time) && !(CalendarFactory.create(selectedDate).get(Calendar.YEAR) == maxPastDate.get(Calendar.YEAR) && CalendarFactory.create(selectedDate).get(Calendar.DAY_OF_YEAR) == maxPastDate.get(Calendar.DAY_OF_YEAR)))
            enableFutureButton.set(selectedDate.before(maxFutureDate.time) && !(CalendarFactory.create(selectedDate).get(Calendar.YEAR) == maxFutureDate.get(Calendar.YEAR) && CalendarFactory.create(selectedDate).get(Calendar.DAY_OF_YEAR) == maxFutureDate.get(Calendar.DAY_OF_YEAR)))
        }

    var hour: ObservableInt = ObservableInt()
    var minute: ObservableInt = ObservableInt()
    var selectedPosition: ObservableInt = ObservableInt()

    init {
        // Resource id for the positive button label, chosen by isResearch.
        positiveText = if (isResearch) {
            R.string.research
        } else {
            R.string.set
        }

        maxPastDate = Calendar.getInstance()
        // The !! throws during construction if this string cannot be parsed.
        maxFutureDate = DateFormat.DATETIME_UNIT_MINUTE.toCalendar("209912312359")!!
        numberOfDay = getAbleNumberOfDays()

        enablePastButton = ObservableBoolean(true)
        enableFutureButton = ObservableBoolean(true)
    }

    private fun getAbleNumberOfDays(): Int {
        // Whole days between the limits plus one. For example, a past limit at midnight of day 1
        // and a future limit at 23:59 on day 3 differ by 2 days 23:59, which integer division
        // truncates to 2, giving 3.
        return ((maxFutureDate.timeInMillis - maxPastDate.timeInMillis) / (24 * 60 * 60 * 1000) + 1).toInt()
    }

    private fun calculateCurrentDatePosition(): Int {
        val current = CalendarFactory.create(selectedDate)
        current.clearTime()
        // compare is the same object as maxPastDate, so clearing its time moves maxPastDate itself
        // to midnight, and later comparisons and selectedPosition(p) use that value.
        val compare = maxPastDate
        compare.clearTime()
        // For example, a limit of day 10 and a selection of day 13 at 15:30 are both taken at
        // midnight, giving position 3.
        return ((current.timeInMillis - compare.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
    }

    fun setPastDate(pastDate: Date) {
        // The position and button states are not recomputed here; they change on the next
        // selectedDate assignment.
        maxPastDate = CalendarFactory.create(pastDate)
        numberOfDay = getAbleNumberOfDays()
    }

    fun selectedPosition(p: Int) {
        val date = Calendar.getInstance()
        date.timeInMillis = maxPastDate.timeInMillis

        // Days are counted from the past limit, and the currently shown hour and minute are kept.
        date.add(Calendar.DAY_OF_MONTH, p)
        date.set(Calendar.HOUR_OF_DAY, hour.get())
        date.set(Calendar.MINUTE, minute.get())
        selectedDate = date.time
    }

    fun setTime(hour: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        // Only the time changes; the day and the previous seconds are kept.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        selectedDate = calendar.time
    }

    // 時間を設定する
    fun setDay(cal: Calendar) {
        // The caller's Calendar is modified in place.
        cal.set(Calendar.HOUR_OF_DAY, hour.get())
        cal.set(Calendar.MINUTE, minute.get())
        selectedDate = cal.time
    }

    fun previousDay() {
        var position = selectedPosition.get()
        val current = Calendar.getInstance()
        current.timeInMillis = maxPastDate.timeInMillis
        current.add(Calendar.DAY_OF_MONTH, position)
        // Updates only selectedPosition, not selectedDate, and stops at the past limit.
        if (current.time.after(maxPastDate.time)) {
            selectedPosition.set(--position)
        }
    }

    fun nextDay() {
        val position = selectedPosition.get()
        val current = Calendar.getInstance()
        current.timeInMillis = maxPastDate.timeInMillis
        current.add(Calendar.DAY_OF_MONTH, position)

        current.add(Calendar.DAY_OF_MONTH, 1)
        // Advances only while the next day is still before the future limit.
        if (current.time.before(maxFutureDate.time)) {
            selectedPosition.set(position + 1)
        }
    }

    open fun onClickNegativeButton() {
        navigator?.setCurrentDate()
    }

    open fun onClickPositiveButton() {
        navigator?.updateDateSetting()
    }

    open fun onClickClearDate() {
    }

    public override fun onCleared() {
        super.onCleared()
        // Navigator calls use ?., so clicks after clearing do nothing.
        navigator = null
    }

    fun clearDate() {
        // Resets to the current moment through the setter, then runs the overridable hook.
        selectedDate = Date()
        onClickClearDate()
    }
}
