/*
 * Keeps a date-and-time picker dialog's views in step with its view model and sends the dialog's
 * clicks and time changes back to it. Each source of change owns one bit in mDirtyFlags: six
 * view-model observables (0x1 to 0x20), the view model itself (0x40) and a full invalidation
 * (0x80). Setters and observable callbacks set bits and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose mask overlaps them. Clicks arrive
 * through ClickListener objects that carry a small id, and onClick maps that id to a view-model
 * action.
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
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabLayoutBindings
import app.ui.binding.ViewBindings
import callback.ClickListener
import callback.TimeChangedListener
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.presentation.routesearch.datepicker.RouteSearchDateTimePickerDialogViewModel

/**
 * The array comes from mapBindings, with each index naming one view slot. Indices 2 to 10 go to
 * the base class as its named views, and slots 0 and 1 stay with this class.
 */
class DateTimePickerDialogBinding private constructor (
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RouteSearchDateTimePickerBinding(
    bindingComponent,
    root,
    bindings[10] as View,
    bindings[7] as ImageView,
    bindings[4] as ViewPager,
    bindings[8] as TextView,
    bindings[5] as ImageButton,
    bindings[9] as TextView,
    bindings[3] as ImageButton,
    bindings[2] as TabLayout,
    bindings[6] as TimePicker
), ClickListener.ClickHandler, TimeChangedListener.OnTimeChangedCallback {
    /**
     * Starts with every bit set, but the init block replaces it with 0x80 through invalidateAll.
     * That is still enough for a full first pass, because every mask checked in executeBindings
     * contains 0x80.
     */
    var mDirtyFlags: Long = -1L
    /**
     * The tab listener last added to tabLayout, kept so that it can be removed before a different
     * one is added.
     */
    private var mOldSelectedListener: TabLayout.OnTabSelectedListener? = null
    val rootLayout: FrameLayout
    /**
     * Each ClickListener carries the id that onClick switches on; the ids are fixed in the init
     * block, and id 4 goes to timeChangedListener instead.
     */
    val negativeButtonListener: ClickListener
    val timeChangedListener: TimeChangedListener
    val previousDayListener: ClickListener
    val positiveButtonListener: ClickListener
    val clearDateListener: ClickListener
    val nextDayListener: ClickListener
    val outsideClickListener: ClickListener

    /**
     * Maps 13 view slots from the inflated root; sViewsWithIds supplies the three views that sit
     * at slots 10 to 12 by resource id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    )

    /**
     * Works in two phases. It first reads every value whose mask overlaps the dirty bits,
     * registering each observable so its later changes come back through onFieldChange, then
     * writes those values into the views. A value whose observable or view model is null falls
     * back to false or 0. Example: a change to the hour alone sets 0x2, which overlaps only the
     * masks 0xff and 0xc2, so only the hour is read and only the time picker's hour is written.
     */
    protected override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        // Takes and clears the bits under the lock, so a change that arrives while binding sets a
        // bit for the next pass instead of being lost.
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
        }
        val viewModel = viewModel
        var positiveText: Int = 0
        var selectedListener: TabLayout.OnTabSelectedListener? = null
        var timePickerHour: Int = 0
        var timePickerMinute: Int = 0
        var modelBasisOrdinal: Int = 0
        var modelPagerCurrentItem: Int = 0
        var enablePastButtonGet: Boolean = false
        var enableFutureButtonGet: Boolean = false
        // 0xff is the union of every read mask below, so this guard skips all reads when none of
        // those bits is set.
        if ((dirtyFlags and 0xffL) != 0L) {
                // Each read mask combines its observable's bit with 0x40 and 0x80, so a new view
                // model or a full invalidation rereads every value; 0xc1 is 0x80, 0x40 and the
                // enablePastButton bit 0x1.
                if ((dirtyFlags and 0xc1L) != 0L) {
                        // read viewModel.enablePastButton
                        val enablePastButton = viewModel?.enablePastButton
                        // Local id 0 must match the branch in onFieldChange that sets bit 0x1, so
                        // changes to this observable mark the right bit.
                        updateRegistration(0, enablePastButton)
                        if (enablePastButton != null) {
                            enablePastButtonGet = enablePastButton.get()
                        }
                }
                if ((dirtyFlags and 0xc2L) != 0L) {
                        // read viewModel.hour
                        val hour = viewModel?.hour
                        updateRegistration(1, hour)
                        if (hour != null) {
                            timePickerHour = hour.get()
                        }
                }
                if ((dirtyFlags and 0xc4L) != 0L) {
                        // read viewModel.basis.ordinal
                        val basis = viewModel?.basis
                        updateRegistration(2, basis)
                        // A null basis or a missing view model leaves the ordinal at 0, so the
                        // first tab gets selected.
                        val routeTimeBasis: RouteTimeBasis? = basis?.get()
                        if (routeTimeBasis != null) {
                            modelBasisOrdinal = routeTimeBasis.ordinal
                        }
                }
                // positiveText and selectedListener are plain properties, not observables, so they
                // are reread only for a new view model or a full invalidation.
                if ((dirtyFlags and 0xc0L) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.positiveText
                            positiveText = viewModel.positiveText
                            // read viewModel.selectedListener
                            selectedListener = viewModel.selectedListener
                        }
                }
                if ((dirtyFlags and 0xc8L) != 0L) {
                        // read viewModel.minute
                        val minute = viewModel?.minute
                        updateRegistration(3, minute)
                        if (minute != null) {
                            timePickerMinute = minute.get()
                        }
                }
                if ((dirtyFlags and 0xd0L) != 0L) {
                        // read viewModel.selectedPosition
                        val selectedPosition = viewModel?.selectedPosition
                        updateRegistration(4, selectedPosition)
                        if (selectedPosition != null) {
                            modelPagerCurrentItem = selectedPosition.get()
                        }
                }
                if ((dirtyFlags and 0xe0L) != 0L) {
                        // read viewModel.enableFutureButton
                        val enableFutureButton = viewModel?.enableFutureButton
                        updateRegistration(5, enableFutureButton)
                        if (enableFutureButton != null) {
                            enableFutureButtonGet = enableFutureButton.get()
                        }
                }
        }
        // The click and time listeners are fixed in init and never replaced, so they are attached
        // only on a full invalidation.
        if ((dirtyFlags and 0x80L) != 0L) {
                // api target 1
                this.iconView.setOnClickListener(clearDateListener)
                this.rootLayout.setOnClickListener(outsideClickListener)
                this.subtitleView.setOnClickListener(negativeButtonListener)
                this.nextButton.setOnClickListener(nextDayListener)
                this.titleView.setOnClickListener(positiveButtonListener)
                this.prevButton.setOnClickListener(previousDayListener)
                this.timePicker.setOnTimeChangedListener(timeChangedListener)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
                // api target 1
                this.pager.setCurrentItem(modelPagerCurrentItem)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
                // api target 1
                ViewBindings.setViewEnabled(this.nextButton, enableFutureButtonGet)
        }
        if ((dirtyFlags and 0xc0L) != 0L) {
                // api target 1
                if (positiveText != 0) this.titleView.setText(positiveText)
                // Swaps listeners only when the instance differs, so tabLayout holds at most one
                // listener from this binding and a rebind with the same view model adds no
                // duplicate.
                if (mOldSelectedListener != selectedListener) {
                    mOldSelectedListener?.let { this.tabLayout.removeOnTabSelectedListener(it) }
                    selectedListener?.let { this.tabLayout.addOnTabSelectedListener(it) }
                    mOldSelectedListener = selectedListener
                }
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
                // api target 1
                ViewBindings.setViewEnabled(this.prevButton, enablePastButtonGet)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
                // api target 1
                TabLayoutBindings.setSelectedTabSafe(this.tabLayout, modelBasisOrdinal)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
                // api target 23
                if (this.timePicker.getHour() != timePickerHour)
                        this.timePicker.setHour(timePickerHour)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
                // api target 23
                if (this.timePicker.getMinute() != timePickerMinute)
                        this.timePicker.setMinute(timePickerMinute)
        }
    }
    /**
     * Sets only 0x80 rather than all bits, which suffices because every mask includes it; the
     * requested rebind runs executeBindings later.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * True while any bit waits for the next executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 317 is accepted, as the view model; any other id returns false so the caller knows
     * the variable is not handled here.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (317 == variableId) {
            setViewModel(variable as RouteSearchDateTimePickerDialogViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Marks 0x40, which is in every read mask but not in the 0x80-only listener block, so a new
     * view model rereads every value without reattaching the click listeners.
     */
    override fun setViewModel(viewModel: RouteSearchDateTimePickerDialogViewModel?): Unit {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }
    /**
     * Called when an observable registered under localFieldId changes; the ids follow the
     * updateRegistration calls in executeBindings. True requests a rebind, and an unknown id
     * returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelEnablePastButton(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelHour(`object` as ObservableInt?, fieldId)
            }
            2 -> {
                return onChangeViewModelBasis(`object` as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelMinute(`object` as ObservableInt?, fieldId)
            }
            4 -> {
                return onChangeViewModelSelectedPosition(`object` as ObservableInt?, fieldId)
            }
            5 -> {
                return onChangeViewModelEnableFutureButton(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 marks the bit, and any other field id returns false without a rebind; the
     * five handlers below follow the same rule, each with its own bit.
     */
    private fun onChangeViewModelEnablePastButton(ViewModelEnablePastButton: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            // 0: the whole observable changed
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelHour(ViewModelHour: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelBasis(ViewModelBasis: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelMinute(ViewModelMinute: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelSelectedPosition(ViewModelSelectedPosition: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelEnableFutureButton(ViewModelEnableFutureButton: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    /**
     * Routes each listener id from the init block to one view-model action: 1 outside tap, 2
     * previous day, 3 next day, 5 clear date, 6 negative button, 7 positive button. With no view
     * model the click does nothing.
     */
    override fun onClick(v: View, viewId: Int): Unit {
        when(viewId) {
            5 -> {
                val viewModel = viewModel
                if(viewModel != null) {
                    viewModel.clearDate()
                }
            }
            1 -> {
                val viewModel = viewModel
                if(viewModel != null) {
                    viewModel.onClickDialogOutside()
                }
            }
            6 -> {
                val viewModel = viewModel
                if(viewModel != null) {
                    viewModel.onClickNegativeButton()
                }
            }
            7 -> {
                val viewModel = viewModel
                if(viewModel != null) {
                    viewModel.onClickPositiveButton()
                }
            }
            2 -> {
                val viewModel = viewModel
                if(viewModel != null) {
                    viewModel.previousDay()
                }
            }
            3 -> {
                val viewModel = viewModel
                if(viewModel != null) {
                    viewModel.nextDay()
                }
            }
        }
    }

    /**
     * Forwards the picker's new hour and minute to the view model; with no view model the change
     * is dropped.
     */
    override fun onTimeChanged(hour: Int, minute: Int): Unit {
        val viewModel = viewModel
        if(viewModel != null) {
            viewModel.setTime(hour, minute)
        }
    }

    /**
     * Views that carry ids but no bound expressions, mapped to slots 10 to 12 of the bindings
     * array.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.bottom_divider, 10)
            sViewsWithIds.put(R.id.date_selector_area, 11)
            sViewsWithIds.put(R.id.time_setting_view, 12)
        }
    }
    /**
     * Clears the layout tags used to locate the bound views, builds the listeners with the ids
     * onClick expects, and then forces the first full bind.
     */
    init {
            this.iconView.setTag(null)
            this.pager.setTag(null)
            this.rootLayout = bindings[0] as FrameLayout
            this.rootLayout.setTag(null)
            (bindings[1] as ConstraintLayout).setTag(null)
            this.subtitleView.setTag(null)
            this.nextButton.setTag(null)
            this.titleView.setTag(null)
            this.prevButton.setTag(null)
            this.tabLayout.setTag(null)
            this.timePicker.setTag(null)
            this.setRootTag(root)
            // listeners
            negativeButtonListener = ClickListener(this, 6)
            timeChangedListener = TimeChangedListener(this, 4)
            previousDayListener = ClickListener(this, 2)
            positiveButtonListener = ClickListener(this, 7)
            clearDateListener = ClickListener(this, 5)
            nextDayListener = ClickListener(this, 3)
            outsideClickListener = ClickListener(this, 1)
            // Must come after every listener field is assigned, because the 0x80 block in
            // executeBindings attaches them.
            invalidateAll()
    }
}
