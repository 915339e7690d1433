/*
 * Full-screen dialog for picking the date and time of a route search, together with its
 * RouteTimeBasis. Arguments carry the basis, the preset date as a formatted string and a flag that
 * is passed to the view model. onCreateDialog copies them into the view model, which also supplies
 * the selectable range and the day count. A day pager and a calendar picker both feed the view
 * model. The chosen values reach the target fragment through OnDateTimePickerDialogCallback when
 * updateDateSetting runs.
 */
package com.sysazo.local.bike.presentation.routesearch.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.presentation.datepicker.DateTimePickerDialogNavigator
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import app.databinding.RouteSearchDateTimePickerBinding
import java.util.Calendar
import java.util.Date
import app.bike.badge.DatePickersKt
import app.util8.snack

class RouteSearchDateTimePickerDialog : DiDialogFragment(), DateTimePickerDialogNavigator,
    DatePickersKt.DateSelectionListener {

    companion object {
        const val TAG = "RouteSearchDateTimePickerDialog"

        private const val BUNDLE_KEY_BASIS = "key_basis"
        private const val BUNDLE_KEY_DATETIME_STR = "key_datetime_str"
        private const val BUNDLE_KEY_IS_RESEARCH = "key_is_research"

        /**
         * A null date is left out of the arguments, so the dialog starts from its fallback date.
         */
        fun newInstance(basis: RouteTimeBasis, date: Date?, isResearch: Boolean = false): RouteSearchDateTimePickerDialog {
            val fragment = RouteSearchDateTimePickerDialog()
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_BASIS, basis)
            if (date != null) {
                args.putString(BUNDLE_KEY_DATETIME_STR, DateFormat.DATETIME_UNIT_MINUTE.toString(date))
            }
            args.putBoolean(BUNDLE_KEY_IS_RESEARCH, isResearch)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only reached through targetFragment, so a target of any other type gets neither the result
     * nor the dismiss notice.
     */
    interface OnDateTimePickerDialogCallback {
        fun onSettingDate(basis: RouteTimeBasis, date: Date)
        fun onDismissDatePickerDialog()
    }

    private lateinit var viewModel: RouteSearchDateTimePickerDialogViewModel
    private var datePickerDialog: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory hands this dialog, as navigator, and the flag to the view model constructor.
        // The provider runs it only when no instance exists yet in this fragment's store. Any
        // failure, including a wrong modelClass, is rethrown as IllegalArgumentException.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return kotlin.runCatching {
                    // A missing arguments bundle counts as false.
                    val isDepartureAcquired = arguments?.getBoolean(BUNDLE_KEY_IS_RESEARCH) ?: false
                    modelClass.cast(
                        RouteSearchDateTimePickerDialogViewModel(
                            this@RouteSearchDateTimePickerDialog,
                            isDepartureAcquired
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[RouteSearchDateTimePickerDialogViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = RouteSearchDateTimePickerBinding.inflate(LayoutInflater.from(context))
        val args = arguments
        if (args != null) {
            // Arguments are applied on every dialog creation, so a recreated dialog starts again
            // from the original basis and date, not from the values written in
            // onSaveInstanceState.
            viewModel.basis.set(args.get(BUNDLE_KEY_BASIS) as RouteTimeBasis)
            // When the string is missing or toDate yields null, the current time is used.
            viewModel.selectedDate = DateFormat.DATETIME_UNIT_MINUTE.toDate(args.getString(BUNDLE_KEY_DATETIME_STR)) ?: Date()
        }
        binding.timePicker.setIs24HourView(true)
        setupDatePicker(binding.getRoot())
        binding.setViewModel(viewModel)
        return Dialog(requireContext()).apply {
            // No title, a transparent background and a match-parent size let the bound layout fill
            // the whole window.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.getRoot())
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun setupDatePicker(v: View) {
        val pager = v.findViewById<View>(R.id.date_pager) as ViewPager
        // Pages start at maxPastDate and cover numberOfDay days, so page 0 is the earliest
        // selectable day. A tap on any page opens the calendar picker, bounded by maxPastDate and
        // maxFutureDate, with this dialog as its listener. The tap does nothing while the picker
        // held in datePickerDialog is showing.
        val adapter = RouteSearchDatePagerAdapter(viewModel.maxPastDate.timeInMillis, viewModel.numberOfDay, View.OnClickListener {
            if (datePickerDialog?.isShowing == true) return@OnClickListener
            DatePickersKt.createDatePicker(viewModel.selectedDate,
                viewModel.maxPastDate.time, viewModel.maxFutureDate.time, null, this).show(
                childFragmentManager, "tag_date_picker_dialog"
            )
        })
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // The page index is reported to the view model on each swipe.
                viewModel.selectedPosition(position)
            }
        })
    }

    /**
     * Dismisses first and then notifies the target. Both updateDateSetting and onPause end here,
     * so the target hears onDismissDatePickerDialog after each.
     */
    override fun dismissDialog() {
        dismiss()
        val target = targetFragment
        if (target is OnDateTimePickerDialogCallback) {
            target.onDismissDatePickerDialog()
        }
    }

    override fun onSelected(cal: Calendar) {
        // A calendar selection goes straight to the view model. The pager is not moved here.
        viewModel.setDay(cal)
    }

    override fun onNeutral() {}

    override fun snack(messageResId: Int) {
        // The message appears on the target fragment's view, not on this dialog.
        targetFragment?.view.snack(messageResId)
    }

    override fun setCurrentDate() {}

    override fun updateDateSetting() {
        val target = targetFragment
        if (target is OnDateTimePickerDialogCallback) {
            // Falls back to RouteTimeBasis.START when basis is unset. The target receives the date
            // before the dismiss notice.
            target.onSettingDate(viewModel.basis.get() ?: RouteTimeBasis.START, viewModel.selectedDate)
        }
        dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground closes the calendar picker and this dialog and notifies the
        // target, so the dialog does not stay open across a pause.
        datePickerDialog?.dismiss()
        dismissDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys as the arguments bundle.
        outState.putSerializable(BUNDLE_KEY_BASIS, viewModel.basis)
        outState.putString(BUNDLE_KEY_DATETIME_STR, DateFormat.DATETIME_UNIT_MINUTE.toString(viewModel.selectedDate))
    }
}
