package app.bike.badge

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 日付選択ダイアログを作るヘルパー。
 * The picker works in UTC midnights; the chosen day is handed back as a local calendar of that day.
 */
object DatePickersKt {

    interface DateSelectionListener {
        /** The chosen day, at local midnight. */
        fun onSelected(cal: Calendar)

        /** The picker was cancelled without a choice. */
        fun onNeutral()
    }

    /**
     * A picker opened on [selectedDate] that allows only days from [minDate] to [maxDate]. A
     * non-null [title] replaces the picker's title.
     */
    @JvmStatic
    fun createDatePicker(
        selectedDate: Date,
        minDate: Date,
        maxDate: Date,
        title: CharSequence?,
        listener: DateSelectionListener?,
    ): MaterialDatePicker<Long> {
        val start = toUtcDay(minDate)
        val end = toUtcDay(maxDate)
        val constraints = CalendarConstraints.Builder()
            .setStart(start)
            .setEnd(end)
            .setOpenAt(toUtcDay(selectedDate))
            .setValidator(
                CompositeDateValidator.allOf(
                    listOf(DateValidatorPointForward.from(start), DateValidatorPointBackward.before(end))
                )
            )
            .build()
        val builder = MaterialDatePicker.Builder.datePicker()
            .setSelection(toUtcDay(selectedDate))
            .setCalendarConstraints(constraints)
        if (title != null) builder.setTitleText(title)
        return builder.build().apply {
            addOnPositiveButtonClickListener { selection ->
                listener?.onSelected(fromUtcDay(selection))
            }
            // Cancelling reports a neutral action, as with the platform date dialog.
            addOnCancelListener(DialogCancelListener(listener))
        }
    }

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    /** The UTC midnight of [date]'s local day. */
    private fun toUtcDay(date: Date): Long {
        val local = Calendar.getInstance().apply { time = date }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    /** The local midnight of the day whose UTC midnight is [millis]. */
    private fun fromUtcDay(millis: Long): Calendar {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
        return Calendar.getInstance().apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        }
    }
}
