/*
 * Full-screen dialog for choosing a date and time, with a ViewPager of days starting at the
 * earliest allowed date, a 24-hour time picker, and an on-demand Material date picker.
 * onCreateDialog seeds the view model from the newInstance arguments. Page swipes and picker
 * selections go into the view model, which has this dialog as its navigator and calls back through
 * it to report to the target fragment's callback and close. The dialog closes itself on pause and
 * on configuration change instead of being restored.
 */
package com.sysazo.local.bike.presentation.datepicker

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.datepicker.MaterialDatePicker
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.presentation.routesearch.datepicker.RouteSearchDatePagerAdapter
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import app.databinding.DateTimePickerDialogBinding2
import app.bike.badge.DatePickersKt
import app.bike.badge.DatePickersKt.DateSelectionListener
import app.util8.snack
import java.util.Calendar
import java.util.Date

class DateTimePickerDialog : DiDialogFragment(),
    DateTimePickerDialogNavigator,
    DateSelectionListener {
    private lateinit var viewModel: DateTimePickerDialogViewModel
    private var datePickerDialog: MaterialDatePicker<Long>? = null

    private fun setInitPosition(v: View) {
        val pager = v.findViewById<View>(R.id.date_pager) as ViewPager
        // Counts whole days between the earliest allowed date and the selection, at 86,400,000 ms
        // per day with truncating division; a selection 3 days and 5 hours after maxPastDate gives
        // page 3.
        val pos = (
            (viewModel.selectedDate.time - viewModel.maxPastDate.time.time) /
                86_400_000
        ).toInt()
        // A zero or negative offset, meaning the first day or earlier, leaves the pager on its
        // first page.
        if (pos > 0) {
            pager.setCurrentItem(pos)
        }
    }

    private fun setupDatePicker(v: View) {
        val pager = v.findViewById<View>(R.id.date_pager) as ViewPager
        val startTime: Long = viewModel.maxPastDate.timeInMillis
        val numDays = viewModel.numberOfDay
        val showDateTimePickerDialog =
            View.OnClickListener {
                val dialog = this.datePickerDialog
                // Guards against repeated taps: while a picker is still added to the child
                // fragment manager, no second one is created.
                if (dialog != null && dialog.isAdded) {
                    return@OnClickListener
                }
                val datePickerDialog =
                    DatePickersKt.createDatePicker(
                        viewModel.selectedDate,
                        viewModel.maxPastDate.time,
                        viewModel.maxFutureDate.time,
                        null,
                        this,
                    )
                this.datePickerDialog = datePickerDialog
                datePickerDialog.show(childFragmentManager, "tag_date_picker_dialog")
            }

        val datePagerAdapter = RouteSearchDatePagerAdapter(startTime, numDays, showDateTimePickerDialog)
        pager.adapter = datePagerAdapter
        pager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) = Unit

                // Only settled page selections reach the view model; scroll progress and state
                // changes are ignored.
                override fun onPageSelected(position: Int) {
                    viewModel.selectedPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            },
        )
    }

    override fun dismissDialog() = dismiss()

    /**
     * A configuration change such as rotation closes the dialog instead of rebuilding it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelFactory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        modelClass.cast(
                            DateTimePickerDialogViewModel(navigator = this@DateTimePickerDialog),
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }

        viewModel = ViewModelProvider(this, viewModelFactory)[DateTimePickerDialogViewModel::class]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mainLayout = DateTimePickerDialogBinding2.inflate(LayoutInflater.from(context))
        mainLayout.setViewModel(viewModel)

        // Without arguments the view model keeps its own initial dates. A missing datetime key is
        // replaced by Date().toString() before parsing, and when toDate returns null the selection
        // falls back to the current time. The past date is applied only when it is present and
        // parses as a plain date.
        arguments?.let { bundle ->

            viewModel.selectedDate =
                DateFormat.DATETIME_UNIT_MINUTE.toDate(
                    bundle.getString(BUNDLE_KEY_DATETIME_STR) ?: Date().toString(),
                ) ?: Date()

            bundle.getString(BUNDLE_KEY_PAST_DATETIME_STR)?.let {
                DateFormat.DATE.toDate(it)?.also { date ->
                    viewModel.setPastDate(date)
                }
            }
        }

        mainLayout.timePicker.setIs24HourView(true)

        // Order matters here. The arguments above must already be in the view model, and the pager
        // needs its adapter before setInitPosition, because ViewPager ignores setCurrentItem while
        // it has no adapter.
        setupDatePicker(mainLayout.root)
        setInitPosition(mainLayout.root)

        // The root fills the transparent full-screen window, so a tap that no child view consumes
        // closes the dialog without reporting a date.
        mainLayout.root.setOnClickListener { dismiss() }

        return Dialog(requireContext()).apply {
            // requestWindowFeature has to run before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(mainLayout.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onNeutral() = Unit

    /**
     * Leaving the foreground closes both the Material picker, if one was shown, and this dialog.
     */
    override fun onPause() {
        super.onPause()
        datePickerDialog?.dismiss()
        dismiss()
    }

    /**
     * Stores the selection at minute precision under the same key newInstance uses for the initial
     * date.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(BUNDLE_KEY_DATETIME_STR, DateFormat.DATETIME_UNIT_MINUTE.toString(viewModel.selectedDate))
    }

    override fun onSelected(cal: Calendar) {
        viewModel.setDay(cal)
    }

    /**
     * Reports the current time, not the selected date, and closes whether or not the target
     * fragment implements the callback.
     */
    override fun setCurrentDate() {
        when (val parentFragment = targetFragment) {
            is DateTimePickerDialogCallback -> parentFragment.onSettingCurrentDate(Calendar.getInstance().time)
        }
        dismiss()
    }

    override fun snack(messageResId: Int) {
        targetFragment?.view.snack(messageResId)
    }

    /**
     * Closes only when the target's onSettingDate returns true, so the target can reject a date
     * and keep the dialog open; with no callback target it always closes.
     */
    override fun updateDateSetting() {
        val parentFragment: Fragment? = targetFragment
        val dismissable =
            when (parentFragment) {
                is DateTimePickerDialogCallback -> parentFragment.onSettingDate(viewModel.selectedDate)
                else -> true
            }

        if (dismissable) {
            dismiss()
        }
    }

    /**
     * Implemented by the target fragment to receive results; the Boolean from onSettingDate
     * decides whether the dialog closes.
     */
    interface DateTimePickerDialogCallback {
        // 候補日時に選択された日時
        fun onSettingDate(date: Date): Boolean

        // 現在時刻
        fun onSettingCurrentDate(date: Date)
    }

    companion object {
        private const val BUNDLE_KEY_DATETIME_STR = "key_datetime_str"
        private const val BUNDLE_KEY_PAST_DATETIME_STR = "key_past_datetime_str"

        const val TAG = "DateTimePickerDialog"

        /**
         * Null dates are left out of the arguments. The date is stored to the minute and the past
         * date as a date only, matching the formats onCreateDialog parses.
         */
        fun newInstance(
            date: Date?,
            pastDate: Date?,
        ): DateTimePickerDialog =
            DateTimePickerDialog().apply {
                arguments =
                    Bundle().apply {
                        date?.let {
                            putString(BUNDLE_KEY_DATETIME_STR, DateFormat.DATETIME_UNIT_MINUTE.toString(it))
                        }
                        pastDate?.let {
                            putString(BUNDLE_KEY_PAST_DATETIME_STR, DateFormat.DATE.toString(it))
                        }
                    }
            }
    }
}
