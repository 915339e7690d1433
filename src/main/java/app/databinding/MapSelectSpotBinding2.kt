package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.callback.ClickListener
import app.compose.bindZoomInClick
import app.compose.bindZoomOutClick
import app.map.ui2.MapDirectionViewModel
import app.ui.binding.ProgressBarTint
import app.ui.binding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotViewModel
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.naviparts.view.map.widget.compose.CompassButtonView
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView
import java.util.Date

/**
 * Binds the spot-selection map screen, including the included toolbar at bindings[6] and the VICS
 * widget at bindings[7].
 */
class MapSelectSpotBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MapSelectSpotBinding(
    bindingComponent,
    root,
    bindings[1] as CompassButtonView,
    bindings[6] as ToolbarBinding,
    bindings[3] as MaterialButton,
    bindings[2] as MapScaleView
), ClickListener.Handler {

    /**
     * Cached so the same action objects are reused across rebinds; only their value is swapped.
     */
    @JvmField
    var zoomOutAction: ZoomOutAction? = null

    @JvmField
    var zoomInAction: ZoomInAction? = null

    /**
     * Dirty bits are 0x1 toolbar binding, 0x2 vicsTime, 0x4 vicsTimeEnabled, 0x8 searchStatus,
     * 0x10 viewModel and 0x20 full rebind.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView3: DateButtonBinding

    @JvmField
    val mboundView4: FrameLayout

    @JvmField
    val mboundView5: ProgressBar

    @JvmField
    val vicsTimeClickListener: ClickListener

    @JvmField
    val setClickListener: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null))

    init {
        compassButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mboundView3 = bindings[7] as DateButtonBinding
        setContainedBinding(mboundView3)
        mboundView4 = bindings[4] as FrameLayout
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as ProgressBar
        mboundView5.setTag(null)
        setContainedBinding(includedLayout1)
        confirmButton.setTag(null)
        mapScaleView.setTag(null)
        setRootTag(root)
        // Options 1 and 2 select the branch in onClick.
        vicsTimeClickListener = ClickListener(this, 1)
        setClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Included bindings count as pending too, so a dirty toolbar or VICS widget keeps this
        // binding pending.
        if (includedLayout1.hasPendingBindings()) {
            return true
        }
        if (mboundView3.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included bindings need the same owner to observe lifecycle-aware data.
        includedLayout1.setLifecycleOwner(lifecycleOwner)
        mboundView3.setLifecycleOwner(lifecycleOwner)
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        // Included bindings are invalidated together with this one, so a full rebind refreshes
        // them as well.
        includedLayout1.invalidateAll()
        mboundView3.invalidateAll()
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeIncludedLayout1(`object` as ToolbarBinding, fieldId)
            1 -> return onChangeViewModelVicsTime(`object` as ObservableField<Date>, fieldId)
            2 -> return onChangeViewModelVicsTimeEnabled(`object` as ObservableBoolean, fieldId)
            3 -> return onChangeViewModelSearchStatus(`object` as ObservableField<SearchStatus>, fieldId)
        }
        return false
    }

    private fun onChangeIncludedLayout1(toolbar: ToolbarBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVicsTime(viewModelVicsTime: ObservableField<Date>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVicsTimeEnabled(viewModelVicsTimeEnabled: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSearchStatus(viewModelSearchStatus: ObservableField<SearchStatus>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: MapSelectSpotViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var buttonNameResId = 0
        var zoomControllerViewModel: AppZoomControllerViewModel? = null
        var mapCompassViewModel: MapDirectionViewModel? = null
        var zoomOutAction: ZoomOutAction? = null
        var zoomInAction: ZoomInAction? = null
        var title: String? = null
        var vicsTime: Date? = null
        var vicsTimeEnabled = false
        var loading = false

        // 0x3e is every bit except the toolbar's 0x1. A toolbar-only change skips this block and
        // is bound by executeBindingsOn below.
        if ((dirtyFlags and 0x3eL) != 0L) {
            // Zoom, compass, type and title are read as plain properties, not observables, so they
            // refresh only on setViewModel or a full rebind.
            if ((dirtyFlags and 0x30L) != 0L) {
                var type: MapSelectSpotType? = null
                if (viewModel != null) {
                    zoomControllerViewModel = viewModel.zoomControllerViewModel
                    mapCompassViewModel = viewModel.mapCompassViewModel
                    type = viewModel.type
                }
                // Actions are built only when a zoom controller is present, so their value is set
                // whenever they are handed out. Otherwise null is passed to the map scale view.
                if (zoomControllerViewModel != null) {
                    var outAction = this.zoomOutAction
                    if (outAction == null) {
                        outAction = ZoomOutAction()
                        this.zoomOutAction = outAction
                    }
                    outAction.value = zoomControllerViewModel
                    zoomOutAction = outAction
                    var inAction = this.zoomInAction
                    if (inAction == null) {
                        inAction = ZoomInAction()
                        this.zoomInAction = inAction
                    }
                    inAction.value = zoomControllerViewModel
                    zoomInAction = inAction
                }
                var nameResId = 0
                if (type != null) {
                    nameResId = type.nameResId
                    buttonNameResId = type.buttonNameResId
                }
                title = root.context.getString(nameResId)
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val viewModelVicsTime = viewModel?.vicsTime
                updateRegistration(1, viewModelVicsTime)
                if (viewModelVicsTime != null) {
                    vicsTime = viewModelVicsTime.get()
                }
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val viewModelVicsTimeEnabled = viewModel?.vicsTimeEnabled
                updateRegistration(2, viewModelVicsTimeEnabled)
                if (viewModelVicsTimeEnabled != null) {
                    vicsTimeEnabled = viewModelVicsTimeEnabled.get()
                }
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val viewModelSearchStatus = viewModel?.searchStatus
                updateRegistration(3, viewModelSearchStatus)
                // loading stays false unless the status is Loading, including when viewModel or
                // searchStatus is null.
                if (viewModelSearchStatus?.get() == SearchStatus.Loading) {
                    loading = true
                }
            }
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            compassButton.setListener(viewModel)
            compassButton.setViewModel(mapCompassViewModel)
            includedLayout1.setTitle(title)
            includedLayout1.setViewModel(viewModel)
            confirmButton.setText(buttonNameResId)
            mapScaleView.setStateSource(zoomControllerViewModel)
            bindZoomInClick(mapScaleView, zoomInAction)
            bindZoomOutClick(mapScaleView, zoomOutAction)
        }
        // Click listeners and the progress tint never change, so they are set only on a full
        // rebind.
        if ((dirtyFlags and 0x20L) != 0L) {
            mboundView3.setOnClickListener(vicsTimeClickListener)
            ProgressBarTint.setProgressTint(mboundView5, getColorFromResource(mboundView5, R.color.guideline_main_color))
            confirmButton.setOnClickListener(setClickListener)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            mboundView3.setDate(vicsTime)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            mboundView3.setChecked(vicsTimeEnabled)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            ViewBindings.setVisibleIfNotNull(mboundView4, loading)
        }
        // Included bindings run after this binding has handed them title and viewModel, so they
        // bind current values.
        executeBindingsOn(includedLayout1)
        executeBindingsOn(mboundView3)
    }

    override fun onClick(view: View, option: Int) {
        when (option) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onClickVicsTime()
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onClickSet()
                }
            }
        }
    }

    /**
     * Wraps the zoom controller as a function for bindZoomOutClick. value must be set before
     * invoke, or it throws.
     */
    class ZoomOutAction : () -> Unit {
        @JvmField
        var value: AppZoomControllerViewModel? = null

        override fun invoke() {
            value!!.onClickZoomOut()
        }
    }

    class ZoomInAction : () -> Unit {
        @JvmField
        var value: AppZoomControllerViewModel? = null

        override fun invoke() {
            value!!.onClickZoomIn()
        }
    }

    companion object {
        @JvmField
        val sIncludes = ViewDataBinding.IncludedLayouts(8)

        /**
         * Index 0 is the root layout. The two includes land in bindings[6] and bindings[7],
         * matching the casts in the constructor, out of 8 bindings in total.
         */
        init {
            sIncludes.setIncludes(
                0,
                arrayOf("toolbar", "widget_contents_vics"),
                intArrayOf(6, 7),
                intArrayOf(R.layout.toolbar, R.layout.widget_contents_vics)
            )
        }
    }
}
