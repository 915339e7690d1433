/*
 * Keeps a traffic map panel's views in step with a TrafficMapPartsViewModel, a
 * TrafficMapSapaInfoViewModel and several plain values, and routes clicks and seek bar moves back
 * to the parts view model. Each setter stores its value, sets one bit in mDirtyFlags and asks for
 * a rebind; executeBindings then takes and clears those bits and updates only the views whose
 * masks match. Observable fields of the view model are subscribed in slots 0 and 3, so their
 * changes come back through onFieldChange as bits 1 and 8. The two included bindings,
 * dateSelectorView and sapaView, get invalidation, lifecycle owner and execution forwarded from
 * here.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import app.callback.ClickListener
import app.callback.OnProgressChanged
import app.ui.binding.ConsumeTouchListener
import app.ui.binding.setImageResourceOrNull
import app.ui.binding.setTextIfChanged
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMapLowFilledView
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsView
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsViewModel
import drawables.DrawableLoader
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.SeekBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import java.util.Date

/**
 * The bindings array is filled by mapBindings with 16 slots: 0 to 10 are views of this layout, 11
 * and 12 are the included bindings from sIncludes, and 13 to 15 are id-only views from
 * sViewsWithIds.
 */
class TrafficMapPartsBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TrafficMapPartsBinding(
    bindingComponent,
    root,
    bindings[2] as TextView?,
    bindings[11] as ViewBindingBase2?,
    bindings[1] as ConstraintLayout?,
    bindings[0] as TrafficMapPartsView?,
    bindings[7] as TextView?,
    bindings[12] as TrafficMapSapaInfoBinding?,
    bindings[3] as ImageView?,
    bindings[4] as SeekBar?,
    bindings[5] as TextView?,
    bindings[6] as ImageView?,
    bindings[8] as TextButtonMapLowFilledView?
), ClickListener.ClickHandler, OnProgressChanged.Listener {

    /**
     * A single action object kept across rebinds, so the button's click handler is created once
     * and only its target model is swapped.
     */
    var areaAction: SelectAreaAction? = null

    // Writes the seek bar's progress back into the view model
    val progressListener: InverseBindingListener = object : InverseBindingListener {
        // Two-way path for the seek bar: a user move writes into model.progress, whose change
        // reaches onFieldChange slot 0 and sets bit 1, which then pushes the value back to the
        // seek bar on the next bind.
        override fun onChange() {
            val progress: Int = seekBar.progress
            val model: TrafficMapPartsViewModel? = partsViewModel
            // If there is no model or no progress field, the move is dropped and nothing is
            // stored.
            if (model != null) {
                val progress1: ObservableInt? = model.progress
                if (progress1 != null) {
                    progress1.set(progress)
                }
            }
        }
    }

    // Bits mark which bound values changed since the last bind
    var mDirtyFlags: Long = -1L
    val boundFrameLayout: FrameLayout
    val boundTextView: TextView
    val currentButtonCallback: ClickListener
    val baseDateCallback: ClickListener
    val progressCallback23: OnProgressChanged

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)
    )

    /**
     * The setTag(null) calls clear layout tags on bound views and setContainedBinding links the
     * included bindings to this one; invalidateAll must come last so the first bind sees every
     * view and callback assigned.
     */
    init {
        // Views bound by id only; the casts check their types
        bindings[13] as Guideline?
        bindings[14] as Guideline?
        bindings[15] as ProgressBar?
        boundFrameLayout = bindings[10] as FrameLayout
        boundFrameLayout.setTag(null)
        boundTextView = bindings[9] as TextView
        boundTextView.setTag(null)
        titleView.setTag(null)
        setContainedBinding(dateSelectorView)
        layoutView.setTag(null)
        partsView.setTag(null)
        subtitleView.setTag(null)
        setContainedBinding(sapaView)
        iconView.setTag(null)
        seekBar.setTag(null)
        valueView.setTag(null)
        infoIconView.setTag(null)
        actionButton.setTag(null)
        setRootTag(root)
        // The second argument is the source id that onClick and onProgressChanged receive, which
        // is how one handler tells the callbacks apart.
        currentButtonCallback = ClickListener(this, 1)
        baseDateCallback = ClickListener(this, 2)
        progressCallback23 = OnProgressChanged(this, 3)
        invalidateAll()
    }

    class SelectAreaAction : () -> Unit {
        /**
         * Must be assigned before invoke runs; executeBindings sets it before handing the action
         * to the button.
         */
        lateinit var value: TrafficMapPartsViewModel

        override fun invoke() {
            value.onClickSelectArea()
        }
    }

    /**
     * Pending work is any dirty bit here or in either included binding; the lock guards
     * mDirtyFlags against setters on other threads.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.dateSelectorView.hasPendingBindings()) {
            return true
        }
        if (this.sapaView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The numeric argument to notifyPropertyChanged identifies the property to observers;
     * requestRebind schedules executeBindings.
     */
    override fun setDateType(trafficMapDateType: TrafficMapDateType?) {
        this.dateType = trafficMapDateType
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128
        }
        notifyPropertyChanged(41)
        requestRebind()
    }

    /**
     * Stores into flagThird and marks bit 16, the bit whose mask drives boundTextView.
     */
    override fun setFlagFourth(flagFourth: Boolean?) {
        this.flagThird = flagFourth
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        notifyPropertyChanged(160)
        requestRebind()
    }

    /**
     * Stores into flagFirst and marks bit 32, which drives dateSelectorView's root and layoutView.
     */
    override fun setFlagSecond(flagSecond: Boolean?) {
        this.flagFirst = flagSecond
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32
        }
        notifyPropertyChanged(156)
        requestRebind()
    }

    /**
     * Stores into flagSecond and marks bit 1024, which drives boundFrameLayout.
     */
    override fun setFlagThird(flagThird: Boolean?) {
        this.flagSecond = flagThird
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1024
        }
        notifyPropertyChanged(135)
        requestRebind()
    }

    /**
     * Stores into flagFourth and marks bit 4096; no mask in executeBindings includes that bit, and
     * the value is read only in onProgressChanged.
     */
    override fun setFlagFirst(flagFirst: Boolean?) {
        this.flagFourth = flagFirst
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4096
        }
        notifyPropertyChanged(124)
        requestRebind()
    }

    /**
     * Replaces all flags with bit 32768, which every mask in executeBindings contains, so the next
     * bind rewrites every view and reattaches listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32768
        }
        this.dateSelectorView.invalidateAll()
        this.sapaView.invalidateAll()
        requestRebind()
    }

    /**
     * Each local field id maps to one bit: 0 is the progress (1), 1 is sapaView (2), 2 is
     * dateSelectorView (4) and 3 is isWholeArea (8). Only fieldId 0 marks a bit. Every other
     * change returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId == 3) {
                        obj as ObservableBoolean?
                        if (fieldId == 0) {
                            synchronized(this) {
                                this.mDirtyFlags = this.mDirtyFlags or 8
                            }
                            return true
                        }
                    }
                } else {
                    obj as ViewBindingBase2?
                    if (fieldId == 0) {
                        synchronized(this) {
                            this.mDirtyFlags = this.mDirtyFlags or 4
                        }
                        return true
                    }
                }
            } else {
                obj as TrafficMapSapaInfoBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2
                    }
                    return true
                }
            }
        } else {
            obj as ObservableInt?
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    /**
     * Source id 1 comes from currentButtonCallback on dateSelectorView's root and calls
     * onClickCurrentButton; id 2 comes from baseDateCallback on titleView and calls
     * onClickChangeBaseDate; clicks with no model do nothing.
     */
    override fun onClick(view: View?, sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val model: TrafficMapPartsViewModel? = this.partsViewModel
                if (model != null) {
                    model.onClickChangeBaseDate()
                }
            }
        } else {
            val model2: TrafficMapPartsViewModel? = this.partsViewModel
            if (model2 != null) {
                model2.onClickCurrentButton()
            }
        }
    }

    override fun setSapaInfoViewModel(trafficMapSapaInfoViewModel: TrafficMapSapaInfoViewModel?) {
        this.sapaInfoViewModel = trafficMapSapaInfoViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8192
        }
        notifyPropertyChanged(239)
        requestRebind()
    }

    /**
     * Forwarded so LiveData in the included layouts is observed with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.dateSelectorView.setLifecycleOwner(lifecycleOwner)
        this.sapaView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * safeUnbox turns a null flagFourth into false before it reaches the view model.
     */
    override fun onProgressChanged(sourceId: Int, seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val model: TrafficMapPartsViewModel? = this.partsViewModel
        val flag: Boolean? = this.flagFourth
        if (model != null) {
            model.onProgressChanged(seekBar, safeUnbox(flag), fromUser)
        }
    }

    override fun setSortOrder(sortOrder: Int?) {
        this.sortOrder = sortOrder
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2048
        }
        notifyPropertyChanged(241)
        requestRebind()
    }

    override fun setSelectedDate(date: Date?) {
        this.selectedDate = date
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512
        }
        notifyPropertyChanged(276)
        requestRebind()
    }

    override fun setPartsViewModel(trafficMapPartsViewModel: TrafficMapPartsViewModel?) {
        this.partsViewModel = trafficMapPartsViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16384
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter called during this pass marks fresh
     * bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Each field is read once into a local so one pass uses a consistent set of values.
        val thirdFlag: Boolean? = this.flagThird
        val firstFlag: Boolean? = this.flagFirst
        val trafficMapDateType: TrafficMapDateType? = this.dateType
        val date: Date? = this.selectedDate
        val secondFlag: Boolean? = this.flagSecond
        val sortOrderValue: Int? = this.sortOrder
        val sapaModel: TrafficMapSapaInfoViewModel? = this.sapaInfoViewModel
        val model: TrafficMapPartsViewModel? = this.partsViewModel
        // Mask 32896 is bit 128 from setDateType plus the full-invalidation bit 32768.
        val dateTypeDirty = dirtyFlags and 32896L
        var dateTypeDrawable = 0
        var notReal = false
        var isReal = false
        var dateTypeText: String? = null
        if (dateTypeDirty != 0L) {
            if (trafficMapDateType != null) {
                // With a null date type the drawable stays 0 and isPrediction is false, so the
                // past-traffic text is chosen.
                dateTypeDrawable = trafficMapDateType.drawable
            }
            notReal = trafficMapDateType !== TrafficMapDateType.Real
            // The let block yields TrafficMapDateType.Real, so isReal is true only when the date
            // type is Real.
            isReal = trafficMapDateType === TrafficMapDateType.Prediction.let { TrafficMapDateType.Real }
            val isPrediction: Boolean = trafficMapDateType === TrafficMapDateType.Prediction
            if (dateTypeDirty != 0L) {
                dirtyFlags = dirtyFlags or if (isPrediction) 131072L else 65536L
            }
            dateTypeText = if (isPrediction) subtitleView.getResources().getString(R.string.traffic_map_prediction) else subtitleView.getResources().getString(R.string.traffic_map_past)
        }

        var progressValue = 0
        var areaButtonText: String? = null
        var selectAreaAction: SelectAreaAction? = null
        // Mask 49161 combines the view model bit 16384, progress bit 1, isWholeArea bit 8 and full
        // invalidation.
        if ((dirtyFlags and 49161L) != 0L) {
            if ((dirtyFlags and 49153L) != 0L) {
                var progress: ObservableInt? = null
                if (model != null) {
                    progress = model.progress
                }
                // Moves the slot 0 subscription to the current model's progress field, dropping
                // any earlier one, so later changes arrive as bit 1.
                this.updateRegistration(0, progress)
                if (progress != null) {
                    progressValue = progress.get()
                }
            }
            val areaDirty = dirtyFlags and 49160L
            if (areaDirty != 0L) {
                var observableBoolean: ObservableBoolean? = null
                if (model != null) {
                    observableBoolean = model.isWholeArea
                }
                // Same for slot 3 and isWholeArea; a missing field counts as false.
                this.updateRegistration(3, observableBoolean)
                val wholeArea = if (observableBoolean != null) observableBoolean.get() else false
                if (areaDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (wholeArea) 524288L else 262144L)
                }
                // When the whole area is shown the button offers traffic_map_area, otherwise
                // traffic_map_whole_area.
                areaButtonText = if (wholeArea) actionButton.getResources().getString(R.string.traffic_map_area) else actionButton.getResources().getString(R.string.traffic_map_whole_area)
            }
            // Only a new view model or full invalidation retargets the action; with a null model
            // selectAreaAction stays null.
            if ((dirtyFlags and 49152L) != 0L && model != null) {
                selectAreaAction = this.areaAction
                if (selectAreaAction == null) {
                    selectAreaAction = SelectAreaAction()
                    this.areaAction = selectAreaAction
                }
                selectAreaAction.value = model
            }
        }

        // Mask 33792 is bit 1024 from setFlagThird plus full invalidation.
        if ((dirtyFlags and 33792L) != 0L) {
            setVisibleIfNotNull(boundFrameLayout, secondFlag)
        }
        if ((dirtyFlags and 32784L) != 0L) {
            setVisibleIfNotNull(boundTextView, thirdFlag)
        }
        // Bit 32768 is set only by invalidateAll, so these listeners and the button's icon and
        // padding are applied once per full invalidation, not on every value change.
        if ((dirtyFlags and 32768L) != 0L) {
            titleView.setOnClickListener(baseDateCallback)
            dateSelectorView.root.setOnClickListener(this.currentButtonCallback)
            layoutView.setOnTouchListener(ConsumeTouchListener())
            // Passes the OnProgressChanged callback for progress events and progressListener for
            // the inverse binding; the two null arguments are the start and stop tracking
            // listeners.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, progressCallback23, progressListener)
            val drawable2: Drawable? = DrawableLoader.loadDrawable(actionButton.getContext(), R.drawable.vector_map_area)
            actionButton.iconDrawable = drawable2
            actionButton.smallContentVerticalPadding = true
        }
        // Mask 32800 is bit 32 from setFlagSecond plus full invalidation; both views get the same
        // flag.
        if ((dirtyFlags and 32800L) != 0L) {
            setVisibleIfNotNull(this.dateSelectorView.root, firstFlag)
            setVisibleIfNotNull(this.layoutView, firstFlag)
        }
        // Uses the values worked out above for mask 32896; for Prediction the subtitle gets
        // traffic_map_prediction and notReal and isReal are true and false.
        if ((dirtyFlags and 32896L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, dateTypeText)
            setVisibleIfNotNull(subtitleView, notReal)
            setImageResourceOrNull(this.infoIconView, dateTypeDrawable)
            setVisibleIfNotNull(this.infoIconView, isReal)
        }
        // Mask 40960 is bit 8192 from setSapaInfoViewModel plus full invalidation.
        if ((dirtyFlags and 40960L) != 0L) {
            this.sapaView.setViewModel(sapaModel)
        }
        if ((dirtyFlags and 34816L) != 0L) {
            // sortOrder is handed to setImageResourceOrNull as the icon resource.
            setImageResourceOrNull(this.iconView, sortOrderValue)
        }
        if ((dirtyFlags and 49153L) != 0L) {
            SeekBarBindingAdapter.setProgress(seekBar, progressValue)
        }
        // Mask 33280 is bit 512 from setSelectedDate plus full invalidation; a null date shows the
        // dash placeholder.
        if ((dirtyFlags and 33280L) != 0L) {
            if (date != null) {
                this.valueView.setTextIfChanged(DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH.toString(date))
            } else {
                this.valueView.setTextIfChanged("----/--/-- --:--")
            }
        }
        // Runs on a new model, a change to isWholeArea or full invalidation, matching where
        // areaButtonText was computed.
        if ((dirtyFlags and 49160L) != 0L) {
            actionButton.buttonText = areaButtonText
        }
        if ((dirtyFlags and 49152L) != 0L) {
            // With no model the button keeps whatever handler it had before.
            if (selectAreaAction != null) {
                actionButton.onClickButton = selectAreaAction
            }
        }
        // The included layouts are bound after this one so they see the lifecycle owner and view
        // model already set.
        executeBindingsOn(this.dateSelectorView)
        executeBindingsOn(this.sapaView)
    }

    companion object {
        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf("traffic_map_fab_current", "traffic_sapa_info")
            // Places traffic_map_fab_current in slot 11 and traffic_sapa_info in slot 12, the
            // slots the constructor reads as dateSelectorView and sapaView.
            sIncludes.setIncludes(
                0,
                layouts,
                intArrayOf(11, 12),
                intArrayOf(R.layout.traffic_map_fab_current, R.layout.traffic_sapa_info)
            )
            // Views found by id only, in slots 13 to 15; they get no binding logic beyond the type
            // checks in init.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.guideline, 13)
            sViewsWithIds.put(R.id.guideline_map_time, 14)
            sViewsWithIds.put(R.id.traffic_map_progress, 15)
        }
    }
}
