/*
 * Binds a date-and-time picker dialog layout to DateTimePickerDialogViewModel. Three ObservableInt
 * fields of the model (hour, minute, selected position) are watched under local field ids 0 to 2,
 * and each change sets its own bit in dirtyFlags. Setting a new model sets bit 8, and
 * invalidateAll sets bit 16. executeBindings swaps the bits out under the lock, re-reads only the
 * observables whose masks match, and pushes the values into the ViewPager, the TimePicker and a
 * label. Button clicks and picker time changes come back through onClick and onTimeChanged, which
 * forward them to whatever model is set at that moment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.callback.ClickListener
import app.callback.TimeChangedListener
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.datepicker.DateTimePickerDialogViewModel

class DateTimePickerBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : DateTimePickerDialogBinding2(
    component,
    view,
    os[9] as View,
    os[6] as ImageView,
    os[3] as ViewPager,
    os[7] as TextView,
    os[4] as ImageButton,
    os[8] as TextView,
    os[2] as ImageButton,
    os[5] as TimePicker,
) , ClickListener.ClickHandler, TimeChangedListener.OnTimeChangedCallback {
    // Dirty bits: 1 = hour, 2 = minute, 4 = selected position, 8 = view model, 0x10 = full rebind.
    var dirtyFlags = -1L
    /**
     * The layout root, taken from slot 0 of the mapped views because it is not passed to the
     * parent constructor.
     */
    val rootContainer : FrameLayout
    val nextDayListener: ClickListener
    val clearDateListener: ClickListener
    val positiveListener: ClickListener
    val timeChangedListener: TimeChangedListener
    val negativeListener: ClickListener
    val previousDayListener: ClickListener

    /**
     * mapBindings fills a 12-slot array; slots 9 to 11 are found by view id through sViewsWithIds
     * rather than by binding tag.
     */
    constructor(component: DataBindingComponent?, view: View?) : this(component, view!!, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Only bottom_divider's slot 9 is handed to the parent constructor, as its first view.
            sViewsWithIds.put(R.id.bottom_divider, 9)
            sViewsWithIds.put(R.id.date_selector_area, 10)
            sViewsWithIds.put(R.id.time_setting_view, 11)
        }
    }

    init {
        // Clearing the binding tags marks these views as handled, and setRootTag then links the
        // root view to this binding.
        closeIconView.tag = null
        datePager.tag = null
        rootContainer = os[0] as FrameLayout
        rootContainer.tag = null
        (os[1] as ConstraintLayout).tag = null
        dateLabelView.tag = null
        prevButton.tag = null
        timeLabelView.tag = null
        nextButton.tag = null
        timePicker.tag = null
        setRootTag(view)
        // Each listener carries the index that onClick switches on: 1 previous day, 2 next day, 4
        // clear date, 5 negative, 6 positive; index 3 belongs to the time-changed listener.
        nextDayListener = ClickListener(this, 2)
        clearDateListener = ClickListener(this, 4)
        positiveListener = ClickListener(this, 6)
        timeChangedListener = TimeChangedListener(this, 3)
        negativeListener = ClickListener(this, 5)
        previousDayListener = ClickListener(this, 1)
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and reads
        // every observable.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return this.dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { this.dirtyFlags = 16L }
        requestRebind()
    }

    /**
     * localFieldId matches the updateRegistration ids in executeBindings: 0 (hour) sets bit 1, 1
     * (minute) sets bit 2, 2 (selected position) sets bit 4. Only propId 0, the whole-value change
     * an ObservableInt reports on set, counts; any other id returns false, so no rebind is
     * requested.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, propId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    val observable = obj as ObservableInt?
                    if (propId == 0) {
                        synchronized(this) {
                            this.dirtyFlags = this.dirtyFlags or 4L
                        }
                        return true
                    }
                }
            } else {
                val observable = obj as ObservableInt?
                if (propId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 2L
                    }
                    return true
                }
            }
        } else {
            val observable = obj as ObservableInt?
            if (propId == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    /**
     * With a null view model every click does nothing; index 3 never arrives here because it is
     * routed to onTimeChanged.
     */
    override fun onClick(view: View, index: Int) {
        if (index != 1) {
            if (index != 2) {
                if (index != 4) {
                    if (index != 5) {
                        if (index == 6) {
                            val positiveViewModel = this.viewModel
                            if (positiveViewModel != null) {
                                positiveViewModel.onClickPositiveButton()
                                return
                            }
                        }
                    } else {
                        val negativeViewModel = this.viewModel
                        if (negativeViewModel != null) {
                            negativeViewModel.onClickNegativeButton()
                            return
                        }
                    }
                } else {
                    val clearViewModel = this.viewModel
                    if (clearViewModel != null) {
                        clearViewModel.clearDate()
                        return
                    }
                }
            } else {
                val nextViewModel = this.viewModel
                if (nextViewModel != null) {
                    nextViewModel.nextDay()
                    return
                }
            }
        } else {
            val previousViewModel = this.viewModel
            if (previousViewModel != null) {
                previousViewModel.previousDay()
            }
        }
    }

    override fun setViewModel(dateTimePickerDialogViewModel: DateTimePickerDialogViewModel?) {
        this.viewModel = dateTimePickerDialogViewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun onTimeChanged(hourOfDay: Int, minute: Int) {
        // Forwards the picker's new hour and minute to the current model, if there is one.
        this.viewModel?.setTime(hourOfDay, minute)
    }

    override fun executeBindings() {
        val flags: Long
        var selectedPosition = 0
        val hour: Int
        val minute: Int
        val positiveText: Int
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val dateTimePickerDialogViewModel = this.viewModel
        // Mask 31 matches any bit. Each value is read only when its own bit, the model bit 8 or
        // the full bit 16 is set: hour uses 25 (16|8|1), minute 26 (16|8|2), selected position 28
        // (16|8|4), and positive text 24 (16|8), which has no observable.
        if (flags and 31L != 0L) {
            if (flags and 25L != 0L) {
                val hourObservable = dateTimePickerDialogViewModel?.hour
                updateRegistration(0, hourObservable)
                // A missing model or observable yields 0. For example, after a minute-only change
                // (flags = 2), 2 and 25 is 0, so hour stays 0 here and the picker's hour is not
                // touched below.
                hour = hourObservable?.get() ?: 0
            } else {
                hour = 0
            }
            positiveText = if (flags and 24L != 0L && dateTimePickerDialogViewModel != null) {
                dateTimePickerDialogViewModel.positiveText
            } else {
                0
            }
            if (flags and 26L != 0L) {
                val minuteObservable = dateTimePickerDialogViewModel?.minute
                updateRegistration(1, minuteObservable)
                minute = minuteObservable?.get() ?: 0
            } else {
                minute = 0
            }
            if (flags and 28L != 0L) {
                val selectedObservable = dateTimePickerDialogViewModel?.selectedPosition
                updateRegistration(2, selectedObservable)
                if (selectedObservable != null) {
                    selectedPosition = selectedObservable.get()
                }
            }
        } else {
            positiveText = 0
            minute = 0
            hour = 0
        }
        // Listeners are attached once, on a full rebind, because they read viewModel only at
        // event time.
        if (flags and 16L != 0L) {
            closeIconView.setOnClickListener(clearDateListener)
            dateLabelView.setOnClickListener(negativeListener)
            prevButton.setOnClickListener(nextDayListener)
            timeLabelView.setOnClickListener(positiveListener)
            nextButton.setOnClickListener(previousDayListener)
            timePicker.setOnTimeChangedListener(timeChangedListener)
        }
        if (flags and 28L != 0L) {
            // Uses the same mask as the read, so the default 0 is written only when a model, full
            // rebind or position change asked for it.
            datePager.currentItem = selectedPosition
        }
        if (flags and 24L != 0L) {
            timeLabelView.setText(positiveText)
        }
        if (flags and 25L != 0L) {
            // Writing only on a difference leaves the picker alone when it already shows the
            // value, such as a time that has just come from the picker itself.
            if (timePicker.hour != hour) timePicker.hour = hour
        }
        if (flags and 26L != 0L) {
            // Same guard as for the hour, so an unchanged minute is not pushed back into the
            // picker.
            if (timePicker.minute != minute) timePicker.minute = minute
        }
    }
}
