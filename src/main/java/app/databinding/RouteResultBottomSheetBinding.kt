/*
 * Binds the route result layout to a RouteResultViewModel and keeps its map widgets, toolbar,
 * banners and four included layouts in step with the model's observables. Calls to setViewModel
 * and invalidateAll, and observable callbacks routed through onFieldChange, each OR a bit into
 * dirtyFlags and request a rebind. executeBindings then takes and clears the flags under the lock
 * and reads only the model fields whose bits are set. It registers those observables by local id,
 * pushes the results to the views and runs the child bindings. Clicks go through three cached
 * handler objects and the ClickListener callback, which reaches the selected summary item.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.callback.ClickListener
import app.compose.bindVicsTimeClick
import app.compose.bindZoomInClick
import app.compose.bindZoomOutClick
import app.map.ui2.MapDirectionViewModel
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel
import com.sysazo.local.bike.presentation.routesearch.result.compose.AvoidanceDetailSheetView
import com.sysazo.local.bike.presentation.routesearch.result.compose.FeatureRoadDetailSheetView
import com.sysazo.local.bike.presentation.routesearch.result.compose.RouteResultTransparentToolbarView
import com.sysazo.local.bike.presentation.routesearch.result.compose.TunnelAvoidanceBannerView
import com.sysazo.local.bike.presentation.routesearch.result.compose.TunnelAvoidanceReopenButtonView
import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterDetailSheetView
import com.sysazo.local.bike.presentation.routesearch.result.compose.setRouteArrangeEnabled
import com.sysazo.local.bike.presentation.routesearch.result.compose.setViewModel
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.naviparts.view.map.widget.compose.CompassButtonView
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView
import com.sysazo.naviparts.view.map.widget.compose.VicsTimeButtonView
import java.util.Date
import kotlin.jvm.functions.Function0
import app.ui.binding.setVisible

/**
 * Constructor arguments are taken from the bindings array by slot. Slot 0 is the root
 * ConstraintLayout, 1–6 and 13–15 are views, 7 is the coordinator, 8–11 are included bindings and
 * 12 is the map space view. The 15 passed on matches the local field ids 0–14 that onFieldChange
 * handles.
 */
class RouteResultBottomSheetBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : RouteResultBindingBase(
    bindingComponent, view, 15,
    bindings[14] as AvoidanceDetailSheetView,
    bindings[15] as FeatureRoadDetailSheetView,
    bindings[5] as CompassButtonView,
    bindings[12] as View,
    bindings[11] as RouteResultBinding, null, null,
    bindings[10] as RouteResultBindingBase2,
    bindings[7] as CoordinatorLayout,
    null,
    bindings[8] as RouteSummarySelectedBinding,
    null,
    null,
    null, null, null,
    bindings[9] as ClickItemBinding,
    bindings[4] as VicsTimeButtonView,
    bindings[1] as RouteResultTransparentToolbarView,
    bindings[2] as TunnelAvoidanceBannerView,
    bindings[3] as TunnelAvoidanceReopenButtonView,
    bindings[13] as WindDisasterDetailSheetView,
    bindings[6] as MapScaleView
), ClickListener.ClickHandler {
    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        @JvmField
        val viewIndexes: SparseIntArray

        init {
            // Sixteen slots, one for each view index 0–15 that mapBindings fills.
            includedLayouts = ViewDataBinding.IncludedLayouts(16)
            // The root at index 0 holds three includes. Their bindings land at indexes 8, 9 and
            // 11, in the same order as the layout names and resources.
            includedLayouts.setIncludes(
                0,
                arrayOf(
                    "layout_construction",
                    "layout_unavailable_etc",
                    "widget_route_detail_view"
                ),
                intArrayOf(8, 9, 11),
                intArrayOf(
                    R.layout.layout_construction,
                    R.layout.layout_unavailable_etc,
                    R.layout.widget_route_detail_view
                )
            )
            // The coordinator at index 7 holds one include, whose binding lands at index 10.
            includedLayouts.setIncludes(
                7,
                arrayOf("widget_route_result_bottom_sheet"),
                intArrayOf(10),
                intArrayOf(R.layout.widget_route_result_bottom_sheet)
            )
            // Views found by id rather than by binding tag go to indexes 12–15: the map space and
            // the three detail sheets.
            viewIndexes = SparseIntArray()
            viewIndexes.put(R.id.map_space, 12)
            viewIndexes.put(R.id.wind_disaster_detail_sheet, 13)
            viewIndexes.put(R.id.avoidance_detail_sheet, 14)
            viewIndexes.put(R.id.feature_road_detail_sheet, 15)
        }
    }

    /**
     * These handlers are created on the first pass that has a view model and then reused; each
     * later pass only retargets them to the current model.
     */
    var zoomOutListener: ZoomOutClickHandler? = null
    var zoomInListener: ZoomInClickHandler? = null
    var vicsTimeListener: VicsTimeClickHandler? = null
    /**
     * Bits 0x1 to 0x4000 each stand for one local field id (bit = 1 shl id). 0x8000 means
     * setViewModel was called and 0x10000 means invalidateAll was called. Bits from 0x20000 up are
     * only ever set on the local copy inside executeBindings, to carry derived results. The
     * starting -1 is replaced by invalidateAll in init.
     */
    var dirtyFlags: Long = -1

    /**
     * Built in init with this binding as its ClickHandler, and attached to the traffic weather
     * panel on the invalidateAll pass.
     */
    val callback: ClickListener

    /**
     * Entry point for an inflated root view. mapBindings walks the view tree once, collecting the
     * 16 views and include bindings by tag and id; the primary constructor then casts them by
     * slot.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(
            bindingComponent, view, 16, includedLayouts,
            viewIndexes
        )
    )

    init {
        // Binding tags left on views by the layout are cleared. Included bindings are registered
        // as contained, so they are tied to this binding's rebinds.
        compassButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setContainedBinding(bottomSheet)
        setContainedBinding(routeSummary)
        routeCoordinator.setTag(null)
        setContainedBinding(alternateRouteContainer)
        setContainedBinding(trafficWeatherPanel)
        vicsTimeButton.setTag(null)
        routeToolbarView.setTag(null)
        tunnelAvoidanceBanner.setTag(null)
        tunnelAvoidanceReopenButton.setTag(null)
        mapScaleView.setTag(null)
        // setRootTag links the root view back to this binding.
        setRootTag(view)
        // listeners
        callback = ClickListener(this, 1)
        // Runs last, after callback exists, so that the first executeBindings pass sees 0x10000
        // and attaches the callback.
        invalidateAll()
    }

    /**
     * Own flags are read under the lock. The children are asked outside it, in the order alternate
     * route, traffic panel, summary, bottom sheet, and the method returns at the first one with
     * pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (alternateRouteContainer.hasPendingBindings()) {
            return true
        }
        if (trafficWeatherPanel.hasPendingBindings()) {
            return true
        }
        if (routeSummary.hasPendingBindings()) {
            return true
        }
        if (bottomSheet.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed. 0x10000 is part of every section mask in executeBindings,
            // so this bit alone rebinds every section and earlier bits add nothing.
            dirtyFlags = 0x10000L
        }
        // Children are invalidated as well, so the whole tree rebinds on the next pass.
        alternateRouteContainer.invalidateAll()
        trafficWeatherPanel.invalidateAll()
        routeSummary.invalidateAll()
        bottomSheet.invalidateAll()
        requestRebind()
    }

    /**
     * Called when a registered observable notifies. localFieldId is the id given to
     * updateRegistration in executeBindings (1, 4, 5, 7, 8, 9, 11, 12, 13 and 14 there). Each
     * handler ORs in bit 1 shl id, and a true result leads to a rebind; any other id returns
     * false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                val variable = obj as RouteSummarySelectedBinding?
                constructionLayout(variable, fieldId)
            }
            1 -> {
                val variable = obj as ObservableBoolean?
                routeArrangeEnabled(variable, fieldId)
            }
            2 -> {
                val variable = obj as RouteResultBindingBase2?
                bottomSheetBinding(variable, fieldId)
            }
            3 -> {
                val variable = obj as RouteResultBinding?
                routeDetailBinding(variable, fieldId)
            }
            4 -> {
                val variable = obj as ObservableField<*>?
                constructionText1(variable, fieldId)
            }
            5 -> {
                val variable = obj as ObservableBoolean?
                mapDetailShown(variable, fieldId)
            }
            6 -> {
                val variable = obj as ClickItemBinding?
                unavailableEtcLayout(variable, fieldId)
            }
            7 -> {
                val variable = obj as ObservableBoolean?
                prediction(variable, fieldId)
            }
            8 -> {
                val variable = obj as ObservableField<*>?
                selectedSummaryViewModel(variable, fieldId)
            }
            9 -> {
                val variable = obj as ObservableField<*>?
                constructionText2(variable, fieldId)
            }
            10 -> {
                val variable = obj as RouteResultBinding5?
                shadowBinding(variable, fieldId)
            }
            11 -> {
                val variable = obj as ObservableField<*>?
                unavailableEtcTotalFare(variable, fieldId)
            }
            12 -> {
                val variable = obj as ObservableBoolean?
                avoidanceDetailShown(variable, fieldId)
            }
            13 -> {
                val variable = obj as ObservableField<*>?
                vicsTime(variable, fieldId)
            }
            14 -> {
                val variable = obj as ObservableBoolean?
                vicsTimeEnabled(variable, fieldId)
            }
            else -> false
        }
    }

    private fun constructionLayout(
        variable: RouteSummarySelectedBinding?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a whole-object change notification, is acted on; other property ids
        // return false and leave the flags untouched. Bit 0x1 is in none of executeBindings'
        // masks, so it only makes the binding pending, and the resulting pass just runs the child
        // bindings.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun routeArrangeEnabled(
        variable: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 passes the masks 0x1FBB2, 0x18B12 and 0x18102, so routeArrangeEnabled is
                // read again and pushed to the toolbar.
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun bottomSheetBinding(variable: RouteResultBindingBase2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Like 0x1, bit 0x4 only marks the binding pending; the same holds for 0x8, 0x40
                // and 0x400 set below.
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun routeDetailBinding(
        variable: RouteResultBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun constructionText1(
        variable: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x10 rereads constructionText1 and recomputes whether alternateRouteContainer is
                // shown; if that text is null or empty, constructionText2 is read as well.
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun mapDetailShown(
        variable: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x20 recomputes visibility for the coordinator, VICS time button, tunnel banner
                // and map scale together.
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun unavailableEtcLayout(variable: ClickItemBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun prediction(
        variable: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x80 only updates the VICS time button's prediction value.
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun selectedSummaryViewModel(variable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x100 has the widest reach. A new selected item triggers rereads of
                // routeArrangeEnabled, both construction texts and the fare, and
                // alternateRouteContainer is rebound with the item.
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun constructionText2(
        variable: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x200 falls within mask 0x18310. A change to constructionText2 therefore rereads
                // constructionText1 first, and reads constructionText2 only if the first text is
                // null or empty.
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun shadowBinding(
        variable: RouteResultBinding5?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun unavailableEtcTotalFare(
        variable: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x800 rereads the fare and resets the traffic panel's visibility and its int
                // variable.
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun avoidanceDetailShown(
        variable: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1000 only updates the visibility of the tunnel avoidance reopen button.
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun vicsTime(variable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2000 only updates the time shown on the VICS time button.
                dirtyFlags = dirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun vicsTimeEnabled(variable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x4000 only updates the enabled state of the VICS time button.
                dirtyFlags = dirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * Each included binding gets the same owner as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        alternateRouteContainer.setLifecycleOwner(lifecycleOwner)
        trafficWeatherPanel.setLifecycleOwner(lifecycleOwner)
        routeSummary.setLifecycleOwner(lifecycleOwner)
        bottomSheet.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * view and position are not read: any click gives the selected summary item onClickList(0).
     * Nothing happens while the view model, its selectedSummaryViewModel or that field's current
     * value is null.
     */
    override fun onClick(view: View, position: Int) {
        val routeResultViewModel = mRouteResultViewModel
        if (routeResultViewModel != null) {
            val selectedSummaryViewModel = routeResultViewModel.selectedSummaryViewModel
            if (selectedSummaryViewModel != null) {
                val selectedItem = selectedSummaryViewModel.get()
                if (selectedItem != null) {
                    selectedItem.onClickList(0)
                }
            }
        }
    }

    /**
     * Bit 0x8000 runs every view-model section, as invalidateAll does. The one exception is the
     * 0x10000-only step that attaches the traffic panel callback, which does not run here.
     */
    override fun setViewModel(viewModel: RouteResultViewModel?) {
        mRouteResultViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8000L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits for the next pass. The local copy later also gains derived bits.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = mRouteResultViewModel
        // 0 equals View.VISIBLE; only the fare section changes this to GONE.
        var unavailableEtcVisibility = 0
        var avoidanceDetailNotShown: Boolean
        var routeArrangeEnabled: Boolean
        var hasConstructionText1: Boolean
        var zoomOutHandler: ZoomOutClickHandler?
        var vicsTimeHandler: VicsTimeClickHandler?
        var unavailableEtcTotalFare: Int
        var vicsTimeEnabled: Boolean
        var selectedItem: RouteSummarySelectedItemViewModel?
        var prediction: Boolean
        var zoomInHandler: ZoomInClickHandler?
        var mapCompassViewModel: MapDirectionViewModel?
        var zoomControllerViewModel: AppZoomControllerViewModel?
        var vicsTime: Date?
        var hasUnavailableEtcTotalFare: Boolean
        var mapDetailNotShown: Boolean
        // 0x1FBB2 covers every bit tied to the view model and leaves out 0x1, 0x4, 0x8, 0x40 and
        // 0x400. A pass triggered only by those bits therefore goes straight to the child
        // bindings.
        if (dirtyFlags and 0x1FBB2L != 0L) {
            // Runs only for a new view model or a full invalidate. Cached handlers are retargeted
            // to the current model; with no model, all three handlers stay null and the views get
            // empty lambdas below.
            if (dirtyFlags and 0x18000L != 0L) {
                if (viewModel != null) {
                    zoomControllerViewModel = viewModel.zoomControllerViewModel
                    vicsTimeHandler = this.vicsTimeListener
                    if (vicsTimeHandler == null) {
                        vicsTimeHandler = VicsTimeClickHandler()
                        this.vicsTimeListener = vicsTimeHandler
                    }
                    vicsTimeHandler.routeResultViewModel = viewModel
                    mapCompassViewModel = viewModel.mapCompassViewModel
                } else {
                    zoomControllerViewModel = null
                    vicsTimeHandler = null
                    mapCompassViewModel = null
                }
                // The zoom handlers are only set up when the model has a zoom controller.
                if (zoomControllerViewModel != null) {
                    zoomOutHandler = this.zoomOutListener
                    if (zoomOutHandler == null) {
                        zoomOutHandler = ZoomOutClickHandler()
                        this.zoomOutListener = zoomOutHandler
                    }
                    zoomOutHandler.zoomViewModel = zoomControllerViewModel
                    zoomInHandler = this.zoomInListener
                    if (zoomInHandler == null) {
                        zoomInHandler = ZoomInClickHandler()
                        this.zoomInListener = zoomInHandler
                    }
                    zoomInHandler.zoomViewModel = zoomControllerViewModel
                } else {
                    zoomOutHandler = null
                    zoomInHandler = null
                }
            } else {
                zoomControllerViewModel = null
                vicsTimeHandler = null
                mapCompassViewModel = null
                zoomOutHandler = null
                zoomInHandler = null
            }
            if (dirtyFlags and 0x18020L != 0L) {
                // updateRegistration moves the listener for id 5 onto the current observable, or
                // drops it for null. Example: with no view model, get falls back to false, so
                // mapDetailNotShown is true and the map widgets are shown.
                val mapDetailShown: ObservableBoolean? = viewModel?.isMapDetailShown
                updateRegistration(5, mapDetailShown)
                mapDetailNotShown = !(mapDetailShown?.get() ?: false)
            } else {
                mapDetailNotShown = false
            }
            if (dirtyFlags and 0x18080L != 0L) {
                val predictionField: ObservableBoolean? = viewModel?.isPrediction
                updateRegistration(7, predictionField)
                prediction = predictionField?.get() ?: false
            } else {
                prediction = false
            }
            // Everything read from the selected item sits under this one mask. The item's holder
            // is registered at id 8, so replacing the item sets 0x100.
            if (dirtyFlags and 0x18B12L != 0L) {
                val selectedSummaryViewModel = viewModel?.selectedSummaryViewModel
                updateRegistration(8, selectedSummaryViewModel)
                selectedItem = selectedSummaryViewModel?.get()
                if (dirtyFlags and 0x18102L != 0L) {
                    val routeArrangeEnabledField: ObservableBoolean? = selectedItem?.routeArrangeEnabled
                    updateRegistration(1, routeArrangeEnabledField)
                    routeArrangeEnabled = routeArrangeEnabledField?.get() ?: false
                } else {
                    routeArrangeEnabled = false
                }
                val constructionText1Flags = dirtyFlags and 0x18310L
                if (constructionText1Flags != 0L) {
                    val constructionText1 = selectedItem?.constructionText1
                    updateRegistration(4, constructionText1)
                    // A null or empty text1 adds 0x20000 to the local flags, which makes the step
                    // after this section read constructionText2.
                    val empty = TextUtils.isEmpty(constructionText1?.get())
                    hasConstructionText1 = !empty
                    if (constructionText1Flags != 0L) {
                        dirtyFlags = if (!empty) {
                            dirtyFlags or 0x40000L
                        } else {
                            dirtyFlags or 0x20000L
                        }
                    }
                } else {
                    hasConstructionText1 = false
                }
                val totalFareFlags = dirtyFlags and 0x18900L
                if (totalFareFlags != 0L) {
                    val unavailableEtcTotalFareField = selectedItem?.unavailableEtcTotalFare
                    updateRegistration(11, unavailableEtcTotalFareField)
                    // safeUnbox turns a null fare into 0, while hasUnavailableEtcTotalFare keeps
                    // null apart from a real 0. A non-null fare adds 0x400000 for the visibility
                    // test below.
                    val totalFare: Int? = unavailableEtcTotalFareField?.get()
                    unavailableEtcTotalFare = ViewDataBinding.safeUnbox(totalFare)
                    hasUnavailableEtcTotalFare = totalFare != null
                    if (totalFareFlags != 0L) {
                        dirtyFlags = if (hasUnavailableEtcTotalFare) {
                            dirtyFlags or 0x400000L
                        } else {
                            dirtyFlags or 0x200000L
                        }
                    }
                } else {
                    hasUnavailableEtcTotalFare = false
                    unavailableEtcTotalFare = 0
                }
            } else {
                hasUnavailableEtcTotalFare = false
                unavailableEtcTotalFare = 0
                hasConstructionText1 = false
                routeArrangeEnabled = false
                selectedItem = null
            }
            // The reopen button is shown while the avoidance detail is not; with no model the
            // value falls back to false, so the button is shown.
            if (dirtyFlags and 0x19000L != 0L) {
                val avoidanceDetailShown: ObservableBoolean? = viewModel?.isAvoidanceDetailShown
                updateRegistration(12, avoidanceDetailShown)
                avoidanceDetailNotShown = !(avoidanceDetailShown?.get() ?: false)
            } else {
                avoidanceDetailNotShown = false
            }
            // A null model or field yields a null time, which is passed to the button as is.
            if (dirtyFlags and 0x1A000L != 0L) {
                val vicsTimeField = viewModel?.vicsTime
                updateRegistration(13, vicsTimeField)
                vicsTime = vicsTimeField?.get()
            } else {
                vicsTime = null
            }
            if (dirtyFlags and 0x1C000L != 0L) {
                val vicsTimeEnabledField: ObservableBoolean? = viewModel?.vicsTimeEnabled
                updateRegistration(14, vicsTimeEnabledField)
                vicsTimeEnabled = vicsTimeEnabledField?.get() ?: false
            } else {
                vicsTimeEnabled = false
            }
        } else {
            routeArrangeEnabled = false
            vicsTimeEnabled = false
            hasUnavailableEtcTotalFare = false
            unavailableEtcTotalFare = 0
            mapDetailNotShown = false
            prediction = false
            hasConstructionText1 = false
            avoidanceDetailNotShown = false
            selectedItem = null
            vicsTime = null
            zoomControllerViewModel = null
            vicsTimeHandler = null
            mapCompassViewModel = null
            zoomOutHandler = null
            zoomInHandler = null
        }
        // Construction info is shown when either construction text is present
        var showConstruction: Boolean
        // 0x20000 is set only when constructionText1 was null or empty.
        if (dirtyFlags and 0x20000L != 0L) {
            val constructionText2 = selectedItem?.constructionText2
            updateRegistration(9, constructionText2)
            showConstruction = !TextUtils.isEmpty(constructionText2?.get())
        } else {
            showConstruction = false
        }
        // Example: a fare of 350 with 0x400000 set gives true; a fare of 0, or a null fare, gives
        // false.
        var showUnavailableEtc = dirtyFlags and 0x400000L != 0L && unavailableEtcTotalFare > 0
        // Either text being non-empty shows the block. A present text1 forces true; otherwise the
        // text2 result stands.
        if (dirtyFlags and 0x18310L != 0L) {
            if (hasConstructionText1) {
                showConstruction = true
            }
        } else {
            showConstruction = false
        }
        val unavailableEtcFlags = dirtyFlags and 0x18900L
        if (unavailableEtcFlags != 0L) {
            if (!hasUnavailableEtcTotalFare) {
                showUnavailableEtc = false
            }
            if (unavailableEtcFlags != 0L) {
                dirtyFlags = dirtyFlags or if (showUnavailableEtc) 0x100000L else 0x80000L
            }
            // Visibility stays 0 (VISIBLE) only for a non-null fare above zero.
            if (!showUnavailableEtc) {
                unavailableEtcVisibility = View.GONE
            }
        }
        // View-model-wide bindings. A null handler becomes an empty lambda, so each view is always
        // given something callable.
        if (dirtyFlags and 0x18000L != 0L) {
            compassButton.listener = viewModel
            compassButton.viewModel = mapCompassViewModel
            bottomSheet.setViewModel(viewModel)
            routeSummary.setViewModel(viewModel)
            vicsTimeButton.bindVicsTimeClick(vicsTimeHandler ?: {})
            routeToolbarView.viewModel = viewModel
            mapScaleView.stateSource = zoomControllerViewModel
            mapScaleView.bindZoomInClick(zoomInHandler ?: {})
            mapScaleView.bindZoomOutClick(zoomOutHandler ?: {})
        }
        if (dirtyFlags and 0x18020L != 0L) {
            // All four views follow mapDetailNotShown together.
            setVisible(routeCoordinator, mapDetailNotShown)
            setVisible(vicsTimeButton, mapDetailNotShown)
            setVisible(tunnelAvoidanceBanner, mapDetailNotShown)
            setVisible(mapScaleView, mapDetailNotShown)
        }
        if (dirtyFlags and 0x18310L != 0L) {
            setVisible(alternateRouteContainer.root, showConstruction)
        }
        if (dirtyFlags and 0x18100L != 0L) {
            // A null selected item is passed to the include as is.
            alternateRouteContainer.setViewModel(selectedItem)
        }
        if (dirtyFlags and 0x18900L != 0L) {
            trafficWeatherPanel.root.visibility = unavailableEtcVisibility
            // The include's one int variable is the fare.
            trafficWeatherPanel.setPosition(unavailableEtcTotalFare)
        }
        // Runs only on invalidateAll, which init calls once; setViewModel does not reattach the
        // callback.
        if (dirtyFlags and 0x10000L != 0L) {
            trafficWeatherPanel.setOnClickListener(callback)
        }
        if (dirtyFlags and 0x18080L != 0L) {
            // Each button property below has its own bit, so one changed observable touches only
            // its own property.
            vicsTimeButton.prediction = prediction
        }
        if (dirtyFlags and 0x1A000L != 0L) {
            vicsTimeButton.vicsTime = vicsTime
        }
        if (dirtyFlags and 0x1C000L != 0L) {
            vicsTimeButton.vicsTimeEnabled = vicsTimeEnabled
        }
        if (dirtyFlags and 0x18102L != 0L) {
            routeToolbarView.setRouteArrangeEnabled(routeArrangeEnabled)
        }
        if (dirtyFlags and 0x19000L != 0L) {
            setVisible(tunnelAvoidanceReopenButton, avoidanceDetailNotShown)
        }
        // The child bindings run last and synchronously, after this pass has pushed the selected
        // item and the view model into them.
        ViewDataBinding.executeBindingsOn(alternateRouteContainer)
        ViewDataBinding.executeBindingsOn(trafficWeatherPanel)
        ViewDataBinding.executeBindingsOn(routeSummary)
        ViewDataBinding.executeBindingsOn(bottomSheet)
    }

    /**
     * Function object given to the VICS time button. executeBindings sets routeResultViewModel
     * before handing it over, and invoke requires that field to be set.
     */
    class VicsTimeClickHandler : () -> Unit {
        var routeResultViewModel: RouteResultViewModel? = null
        override fun invoke() {
            routeResultViewModel!!.onClickVicsTime()
        }
    }

    /**
     * Reused across passes. executeBindings points zoomViewModel at the current zoom controller
     * before binding it to the map scale view.
     */
    class ZoomOutClickHandler : () -> Unit {
        var zoomViewModel: AppZoomControllerViewModel? = null
        override fun invoke() {
            zoomViewModel!!.onClickZoomOut()
        }
    }

    /**
     * Same pattern as the zoom-out handler, forwarding the click to onClickZoomIn.
     */
    class ZoomInClickHandler : () -> Unit {
        var zoomViewModel: AppZoomControllerViewModel? = null
        override fun invoke() {
            zoomViewModel!!.onClickZoomIn()
        }
    }
}
