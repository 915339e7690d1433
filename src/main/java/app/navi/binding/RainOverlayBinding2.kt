/*
 * Binds a rain overlay screen made of a map rain overlay view and an included info panel binding,
 * fed by the models given to setRainSummary and setRainData. The summary's refreshing flag shows
 * or hides both the panel and the overlay, and the data model is handed to the panel. On a full
 * refresh the overlay's slide-unlock callback is wired to slideUnlockListener. The setters and the
 * refreshing observable OR bits into mDirtyFlags, and executeBindings takes them and then runs the
 * panel's own bindings. run() switches refreshing off, logs the action and emits on the summary's
 * requestChannel.
 */
package app.navi.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.setVisibleIfNotNull
import app.analytics.AnalyticsLogger
import com.sysazo.naviparts.view.map.widget.compose.MapPartsRainOverlayView
import ui.listener.ActionFunction
import car.map.R
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.StreamViewModel

class RainOverlayBinding2 private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RainOverlayBinding(
    bindingComponent,
    root,
    bindings[3] as FrameLayout,
    bindings[2] as SectionBinding,
    bindings[1] as MapPartsRainOverlayView
), ActionFunction.Action2 {

    /**
     * Bits: 0x1 refreshing field, 0x2 info panel, 0x4 rain data, 0x8 rain summary, 0x10 full
     * refresh. The -1 start value is replaced by invalidateAll in init.
     */
    var mDirtyFlags = -1L
    val rootLayout: FrameLayout

    // listener
    val slideUnlockListener: ActionFunction

    /**
     * Four views are mapped: slot 0 the root layout, 1 the rain overlay, 2 the included panel, and
     * 3 the container found by id.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    init {
        rootLayout = bindings[0] as FrameLayout
        rootLayout.setTag(null)
        val panel = infoPanel
        if (panel != null) {
            setContainedBinding(panel)
        }
        this.rainOverlay.setTag(null)
        setRootTag(root)
        slideUnlockListener = ActionFunction(this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        // The panel is invalidated too, so its views are rewritten when executeBindingsOn runs it.
        infoPanel.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (infoPanel.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        infoPanel.setLifecycleOwner(lifecycleOwner)
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeInfoPanelVisible(
                    `object` as ObservableBoolean?,
                    fieldId
                )
            }

            1 -> {
                return onChangeInfoPanel(`object` as SectionBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeInfoPanelVisible(
        InfoPanelVisible: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeInfoPanel(InfoPanel: SectionBinding?, fieldId: Int): Boolean {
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

    override fun setRainSummary(RainSummary: StreamViewModel?) {
        this.mRainSummary = RainSummary
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun setRainData(RainData: EmergencyCallViewModel2?) {
        this.mRainData = RainData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(55)
        requestRebind()
    }

    public override fun executeBindings() {
        var DirtyFlags = 0L
        synchronized(this) {
            DirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val RainData = mRainData
        val RainSummary = mRainSummary
        val rainDataDirty = 0x14L and DirtyFlags
        // 0x19 is full refresh, new summary or a refreshing change, and 0x14 is full refresh or
        // new data. The panel bit 0x2 is in neither mask, so a panel change only reaches
        // executeBindingsOn.
        val refreshingDirty = 0x19L and DirtyFlags
        var InfoPanelVisibleGet = false
        if (refreshingDirty != 0L) {
            val InfoPanelVisible = RainSummary?.refreshing
            // With a null summary, null is registered, which unhooks slot 0, and visibility stays
            // false, so both views are hidden.
            updateRegistration(0, InfoPanelVisible)
            if (InfoPanelVisible != null) {
                InfoPanelVisibleGet = InfoPanelVisible.get()
            }
        }
        if (refreshingDirty != 0L) {
            // The panel and the overlay get the same boolean, so they appear and disappear
            // together.
            setVisibleIfNotNull(infoPanel.root, InfoPanelVisibleGet)
            this.rainOverlay.overlayVisibility = InfoPanelVisibleGet
        }
        if (rainDataDirty != 0L) {
            infoPanel.setModel(RainData)
        }
        if ((DirtyFlags and 0x10L) != 0L) {
            // The lambda reads slideUnlockListener when it is called, and it is set only on the
            // full-refresh pass.
            this.rainOverlay.onSlideUnlock = { this.slideUnlockListener.invoke() }
        }
        // The panel runs last, so the model set above is applied in this pass.
        executeBindingsOn(infoPanel)
    }

    // turns rain mode off when the overlay is slid away
    override fun run() {
        // Without a summary model, nothing happens. When refreshing was true, setting it to false
        // reports through the slot 0 registration and sets bit 0x1, so the next pass hides the
        // panel and the overlay.
        val rainSummary = mRainSummary
        if (rainSummary != null) {
            rainSummary.refreshing.set(false)
            AnalyticsLogger.logSelectContent("\u5730\u56f3\u30e1\u30cb\u30e5\u30fcv7", "\u305d\u306e\u4ed6_\u30ec\u30a4\u30f3\u30e2\u30fc\u30c9OFF")
            rainSummary.requestChannel.tryEmit(Unit)
        }
    }

    companion object {
        @JvmField
        val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(4)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The root layout at slot 0 includes the emergency-call button layout as binding slot
            // 2.
            sIncludes.setIncludes(
                0,
                arrayOf<String>("widget_map_emergency_call_button"),
                intArrayOf(2),
                intArrayOf(R.layout.widget_map_emergency_call_button)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.naviparts_container, 3)
        }
    }
}
