/*
 * Binds a date-and-time picker dialog's views to a DateTimePickerDialogViewModel and sends the
 * dialog's clicks and time changes back to it. The constructor finds the views, creates one
 * listener per callback id and calls invalidateAll, so the first executeBindings attaches the
 * listeners and copies the model's values into the views. Changes to the observable hour, minute
 * and selected position arrive through onFieldChange, and setViewModel also marks the binding as
 * changed. Each of these sets a bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the object's lock and updates only the views that depend on them. Bit values: 0x1 hour,
 * 0x2 minute, 0x4 selectedPosition, 0x8 viewModel, 0x10 full rebind.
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
import androidx.databinding.ObservableInt
import androidx.viewpager.widget.ViewPager
import app.callback.ClickListener
import app.callback.TimeChangedListener
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.datepicker.DateTimePickerDialogViewModel

class DateTimePickerDialogBinding3 : DateTimePickerDialogBinding2, ClickListener.ClickHandler, TimeChangedListener.OnTimeChangedCallback {
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    var mDirtyFlags: Long = -1L

    val layoutRoot: FrameLayout

    val mCallback6: ClickListener

    val mCallback4: ClickListener

    val mCallback3: TimeChangedListener

    val mCallback2: ClickListener

    val mCallback5: ClickListener

    val mCallback1: ClickListener

    /**
     * Reserves 12 binding slots. Slots 0 to 8 come from view tags, and sViewsWithIds adds slots 9
     * to 11 by view id.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            12,
            null,
            sViewsWithIds
        )
    )

    /**
     * Each index picks the view for a constructor parameter of the parent binding, so it must
     * match the order that mapBindings filled the array in.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[9] as View?,
        bindings[6] as ImageView?,
        bindings[3] as ViewPager?,
        bindings[7] as TextView?,
        bindings[4] as ImageButton?,
        bindings[8] as TextView?,
        bindings[2] as ImageButton?,
        bindings[5] as TimePicker?
    ) {
        // Clears the tags that mapBindings used to locate each view, so the tag strings are not
        // left on the views.
        closeIconView.setTag(null)
        datePager.setTag(null)
        layoutRoot = bindings[0] as FrameLayout
        layoutRoot.setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        dateLabelView.setTag(null)
        prevButton.setTag(null)
        timeLabelView.setTag(null)
        nextButton.setTag(null)
        timePicker.setTag(null)
        setRootTag(root)
        // listeners
        mCallback6 = ClickListener(this, 6)
        mCallback4 = ClickListener(this, 4)
        mCallback3 = TimeChangedListener(this, 3)
        mCallback2 = ClickListener(this, 2)
        mCallback5 = ClickListener(this, 5)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        // Assigns 0x10 rather than OR-ing it in. Every mask in executeBindings includes 0x10, so a
        // full invalidate reruns every block.
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 hour, 1 minute,
     * 2 selectedPosition.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelHour(`object` as ObservableInt?, fieldId)
            1 -> return onChangeModelMinute(`object` as ObservableInt?, fieldId)
            2 -> return onChangeModelSelectedPosition(`object` as ObservableInt?, fieldId)
        }
        return false
    }

    private fun onChangeModelHour(ModelHour: ObservableInt?, fieldId: Int): Boolean {
        // fieldId 0 is the all-properties id that an ObservableInt reports on every set. Any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeModelMinute(ModelMinute: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeModelSelectedPosition(ModelSelectedPosition: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Ids 1 and 2 move the day back and forward, 4 clears the date, 5 and 6 are the negative and
     * positive actions. Id 3 belongs to the time listener. Nothing happens while no view model is
     * set.
     */
    override fun onClick(sourceView: View?, callbackId: Int) {
        val model: DateTimePickerDialogViewModel? = viewModel
        when (callbackId) {
            1 -> if (model != null) {
                val model1: DateTimePickerDialogViewModel = model
                model1.previousDay()
            }
            2 -> if (model != null) {
                val model2: DateTimePickerDialogViewModel = model
                model2.nextDay()
            }
            4 -> if (model != null) {
                val model3: DateTimePickerDialogViewModel = model
                model3.clearDate()
            }
            5 -> if (model != null) {
                val model4: DateTimePickerDialogViewModel = model
                model4.onClickNegativeButton()
            }
            6 -> if (model != null) {
                val model5: DateTimePickerDialogViewModel = model
                model5.onClickPositiveButton()
            }
        }
    }

    /**
     * Bit 0x8 makes every model-dependent block in executeBindings reread the new model and
     * re-register its observables.
     */
    override fun setViewModel(Model: DateTimePickerDialogViewModel?) {
        viewModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Called by the picker's listener. The equality checks in executeBindings keep a value that
     * came from the model from being pushed straight back into it.
     */
    override fun onTimeChanged(hour: Int, minute: Int) {
        val model: DateTimePickerDialogViewModel? = viewModel
        if (model != null) {
            val model1: DateTimePickerDialogViewModel = model
            model1.setTime(hour, minute)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking a snapshot and clearing the flags under the lock means that a change arriving
        // during this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model: DateTimePickerDialogViewModel? = viewModel
        var modelHourInt0: Int = 0
        var modelPositiveText: Int = 0
        var modelMinuteInt1: Int = 0
        var modelSelectedPositionInt2: Int = 0
        if (dirtyFlags and 0x1fL != 0L) {
            // 0x19 is full rebind, viewModel and hour. For example, an hour change alone sets 0x1,
            // so only the hour block and its picker update run.
            if (dirtyFlags and 0x19L != 0L) {
                val modelHour: ObservableInt? = model?.hour
                // Moves the slot 0 listener to the current model's hour, so a replaced model's
                // hour no longer marks this binding dirty.
                updateRegistration(0, modelHour)
                // A missing model or observable falls back to 0.
                modelHourInt0 = modelHour?.get() ?: 0
            }
            if (dirtyFlags and 0x18L != 0L) {
                // positiveText is a plain value, not an observable, so it is reread only on a full
                // rebind or a new model (0x18).
                modelPositiveText = if (model != null) model.positiveText else 0
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val modelMinute: ObservableInt? = model?.minute
                updateRegistration(1, modelMinute)
                modelMinuteInt1 = modelMinute?.get() ?: 0
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val modelSelectedPosition: ObservableInt? = model?.selectedPosition
                updateRegistration(2, modelSelectedPosition)
                modelSelectedPositionInt2 = modelSelectedPosition?.get() ?: 0
            }
        }
        // Listeners depend on nothing in the model and are attached only on a full rebind.
        if (dirtyFlags and 0x10L != 0L) {
            closeIconView.setOnClickListener(mCallback4)
            dateLabelView.setOnClickListener(mCallback5)
            prevButton.setOnClickListener(mCallback2)
            timeLabelView.setOnClickListener(mCallback6)
            nextButton.setOnClickListener(mCallback1)
            timePicker.setOnTimeChangedListener(mCallback3)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            val pager: ViewPager = datePager
            pager.setCurrentItem(modelSelectedPositionInt2)
        }
        if (dirtyFlags and 0x18L != 0L) {
            timeLabelView.setText(modelPositiveText)
        }
        if (dirtyFlags and 0x19L != 0L) {
            val picker: TimePicker = timePicker
            // The hour is set only when it differs from the picker's current value, so an
            // unchanged value does not fire the picker's time-change listener again.
            if (picker.getHour() != modelHourInt0) {
                picker.setHour(modelHourInt0)
            }
        }
        if (dirtyFlags and 0x1aL != 0L) {
            val picker: TimePicker = timePicker
            if (picker.getMinute() != modelMinuteInt1) {
                picker.setMinute(modelMinuteInt1)
            }
        }
    }

    companion object {
        /**
         * Maps view ids that have no binding tag to their slot in the mapBindings array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.bottom_divider, 9)
            sViewsWithIds.put(R.id.date_selector_area, 10)
            sViewsWithIds.put(R.id.time_setting_view, 11)
        }
    }
}
