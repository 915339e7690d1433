/*
 * Binds a RouteResultViewModel and its observable fields to the route result screen's views and
 * five included layouts, recomputing only the parts that the set bits of mDirtyFlags mark as
 * changed. setViewModel, invalidateAll and onFieldChange only set bits and request a rebind.
 * executeBindings then snapshots and clears the bits under the object's lock, reads and
 * re-registers the observables whose bits are set, writes the views, and finally runs the included
 * bindings. Most overlay buttons show only while map detail is not shown, and the landscape
 * bottom-sheet state gates the end, back-to-search and route-arrange buttons. Clicks reach the
 * view model through cached listener objects that are re-pointed on every view model change, or
 * through three indexed ClickListener callbacks that onClick dispatches.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.bike.ui.setIconDrawable
import app.bike.ui.setOnClickButton
import app.callback.ClickListener
import app.compose.bindVicsTimeClick
import app.compose.bindZoomInClick
import app.compose.bindZoomOutClick
import androidx.appcompat.content.res.AppCompatResources
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel
import com.sysazo.local.bike.presentation.routesearch.result.compose.AvoidanceDetailSheetView
import com.sysazo.local.bike.presentation.routesearch.result.compose.FeatureRoadDetailSheetView
import com.sysazo.local.bike.presentation.routesearch.result.compose.TunnelAvoidanceBannerView
import com.sysazo.local.bike.presentation.routesearch.result.compose.TunnelAvoidanceReopenButtonView
import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterDetailSheetView
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.naviparts.view.map.widget.compose.CompassButtonView
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView
import com.sysazo.naviparts.view.map.widget.compose.VicsTimeButtonView
import java.util.Date
import app.ui.binding.setViewEnabled
import app.ui.binding.setVisible

/**
 * Data binding for the route result screen.
 *
 * Includes layout_unavailable_etc, widget_route_result_bottom_sheet_closed,
 * widget_route_detail_view, layout_construction and widget_route_result_bottom_sheet.
 */
class RouteResultBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RouteResultBindingBase(component, root, 18,
    bindings[20] as AvoidanceDetailSheetView?,
    bindings[21] as FeatureRoadDetailSheetView?,
    bindings[5] as CompassButtonView?,
    null,
    bindings[17] as RouteResultBinding?,
    bindings[10] as IconButtonMainHighFilledView?,
    bindings[12] as IconButtonMainHighFilledView?,
    bindings[16] as RouteResultBindingBase2?,
    null,
    bindings[8] as CoordinatorLayout?,
    null,
    bindings[1] as FrameLayout?,
    bindings[11] as IconButtonMainHighFilledView?,
    bindings[9] as ImageView?,
    bindings[15] as RouteResultBinding5?,
    bindings[7] as ImageView?,
    bindings[14] as ClickItemBinding?,
    bindings[4] as VicsTimeButtonView?,
    null,
    bindings[2] as TunnelAvoidanceBannerView?,
    bindings[3] as TunnelAvoidanceReopenButtonView?,
    bindings[19] as WindDisasterDetailSheetView?,
    bindings[6] as MapScaleView?
), ClickListener.ClickHandler {

    /**
     * Builds the 22-slot view array from the inflated root: sIncludes places the five included
     * bindings at indices 13 to 17, sViewsWithIds places the id-matched views at 18 to 21, and the
     * primary constructor casts each slot to the type the base class expects.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 22, sIncludes, sViewsWithIds))

    // Bits 0-17 mark changed observed fields, bit 18 a new view model, bit 19 a full rebind;
    // the higher bits are set while binding to select the branches taken.
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Index 13 is the layout_construction include that sIncludes places inside
     * frameLayout, which sits at index 1.
     */
    @JvmField
    val constructionLayout: RouteSummarySelectedBinding = bindings[13] as RouteSummarySelectedBinding
    /**
     * Dispatches index CALLBACK_1 to onClick; a full rebind attaches it to trafficWeatherPanel, so
     * a tap there calls onClickList(0) on the selected summary.
     */
    @JvmField
    val unavailableEtcClickCallback: ClickListener
    /**
     * Dispatches index CALLBACK_2; a full rebind attaches it to routeTypeImage2.
     */
    @JvmField
    val landscapeExpandClickCallback: ClickListener
    /**
     * Dispatches index CALLBACK_3; a full rebind attaches it to routeTypeImage1.
     */
    @JvmField
    val landscapeCollapseClickCallback: ClickListener
    /**
     * Zero-argument click lambda that forwards to onClickBackPage on whichever view model
     * executeBindings last assigned; invoking it before viewModel is set throws
     * UninitializedPropertyAccessException, so executeBindings assigns viewModel before handing
     * the listener to a view.
     */
    class BackPageListener : () -> Unit {
        lateinit var viewModel: RouteResultViewModel
        override operator fun invoke(): kotlin.Unit {
            viewModel.onClickBackPage()
            return kotlin.Unit
        }
    }
    /**
     * Created on the first non-null view model and kept, so later view model changes re-point the
     * same object instead of allocating a new lambda.
     */
    @JvmField
    var backPageListener: BackPageListener? = null
    /**
     * Same pattern as BackPageListener, forwarding to onClickBackToRouteSearch; handed to
     * muteButton.
     */
    class BackToRouteSearchListener : () -> Unit {
        lateinit var viewModel: RouteResultViewModel
        override operator fun invoke(): kotlin.Unit {
            viewModel.onClickBackToRouteSearch()
            return kotlin.Unit
        }
    }
    @JvmField
    var backToRouteSearchListener: BackToRouteSearchListener? = null
    /**
     * Same pattern, forwarding to onClickRouteArrangeButton; handed to refreshButton.
     */
    class RouteArrangeListener : () -> Unit {
        lateinit var viewModel: RouteResultViewModel
        override operator fun invoke(): kotlin.Unit {
            viewModel.onClickRouteArrangeButton()
            return kotlin.Unit
        }
    }
    @JvmField
    var routeArrangeListener: RouteArrangeListener? = null
    /**
     * Same pattern, forwarding to onClickVicsTime; bound to vicsTimeButton.
     */
    class VicsTimeListener : () -> Unit {
        lateinit var viewModel: RouteResultViewModel
        override operator fun invoke(): kotlin.Unit {
            viewModel.onClickVicsTime()
            return kotlin.Unit
        }
    }
    @JvmField
    var vicsTimeListener: VicsTimeListener? = null
    /**
     * Targets the zoom controller view model instead of the screen's view model; it is only
     * created when that controller is non-null.
     */
    class ZoomInListener : () -> Unit {
        lateinit var viewModel: AppZoomControllerViewModel
        override operator fun invoke(): kotlin.Unit {
            viewModel.onClickZoomIn()
            return kotlin.Unit
        }
    }
    @JvmField
    var zoomInListener: ZoomInListener? = null
    /**
     * Counterpart of ZoomInListener for mapScaleView's zoom-out click.
     */
    class ZoomOutListener : () -> Unit {
        lateinit var viewModel: AppZoomControllerViewModel
        override operator fun invoke(): kotlin.Unit {
            viewModel.onClickZoomOut()
            return kotlin.Unit
        }
    }
    @JvmField
    var zoomOutListener: ZoomOutListener? = null
    /**
     * The three callback vals must be assigned here, and they exist before invalidateAll schedules
     * the first full rebind, which attaches them to the views.
     */
    init {
        // mapBindings located these views by their layout tags; clearing the tags leaves them null
        // once binding is set up.
        this.compassButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Each include is registered as contained by this binding; the same five are also checked,
        // invalidated and executed together with this binding below.
        setContainedBinding(this.constructionLayout)
        setContainedBinding(this.bottomSheet)
        this.endButton.tag = null
        this.muteButton.tag = null
        setContainedBinding(this.routeSummary)
        this.contentCoordinator.tag = null
        this.frameLayout.tag = null
        this.refreshButton.tag = null
        this.routeTypeImage1.tag = null
        setContainedBinding(this.laneInfoPanel)
        this.routeTypeImage2.tag = null
        setContainedBinding(this.trafficWeatherPanel)
        this.vicsTimeButton.tag = null
        this.tunnelAvoidanceBanner.tag = null
        this.tunnelAvoidanceReopenButton.tag = null
        this.mapScaleView.tag = null
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root)
        this.landscapeCollapseClickCallback = ClickListener(this, CALLBACK_3)
        this.unavailableEtcClickCallback = ClickListener(this, CALLBACK_1)
        this.landscapeExpandClickCallback = ClickListener(this, CALLBACK_2)
        // Leaves only bit 19 set, so the first executeBindings takes every branch, including the
        // icon and click-callback setup that only a full rebind performs.
        invalidateAll()
    }
    /**
     * Reads this binding's flags under the lock, then asks each include; pending work in any
     * include counts as pending here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (this.constructionLayout.hasPendingBindings()) return true
        if (this.trafficWeatherPanel.hasPendingBindings()) return true
        if (this.laneInfoPanel.hasPendingBindings()) return true
        if (this.routeSummary.hasPendingBindings()) return true
        if (this.bottomSheet.hasPendingBindings()) return true
        return false
    }
    /**
     * Overwrites the flags instead of OR-ing into them: bit 19 alone satisfies every mask
     * containing 0xc0000, so earlier field bits add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80000L
        }
        this.constructionLayout.invalidateAll()
        this.trafficWeatherPanel.invalidateAll()
        this.laneInfoPanel.invalidateAll()
        this.routeSummary.invalidateAll()
        this.bottomSheet.invalidateAll()
        requestRebind()
    }
    /**
     * Maps registration slot n to flag bit 1 shl n, e.g. slot 13 (landscape bottom sheet) sets
     * 0x2000. Only fieldId 0, the whole-value change id these observables report, is acted on;
     * returning false tells the caller that no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                    return true
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                    return true
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                    return true
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                    return true
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                    return true
                }
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                    return true
                }
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                    return true
                }
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                    return true
                }
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                    return true
                }
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                    return true
                }
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                    return true
                }
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                    return true
                }
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                    return true
                }
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
                    return true
                }
            }
            14 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
                    return true
                }
            }
            15 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
                    return true
                }
            }
            16 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
                    return true
                }
            }
            17 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
                    return true
                }
            }
        }
        return false
    }
    /**
     * Passes the same owner on to each of the five includes.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.constructionLayout.setLifecycleOwner(lifecycleOwner)
        this.trafficWeatherPanel.setLifecycleOwner(lifecycleOwner)
        this.laneInfoPanel.setLifecycleOwner(lifecycleOwner)
        this.routeSummary.setLifecycleOwner(lifecycleOwner)
        this.bottomSheet.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Each branch reads the current view model at click time and does nothing when it, or any link
     * of the chain, is null.
     */
    override fun onClick(view: View, index: Int) {
        when (index) {
            // From trafficWeatherPanel: opens list entry 0 of whichever summary is selected when
            // the tap happens.
            CALLBACK_1 -> {
                val viewModel = mRouteResultViewModel
                if (viewModel != null) {
                    val selectedSummaryViewModel = viewModel.selectedSummaryViewModel
                    if (selectedSummaryViewModel != null) {
                        val selectedSummary = selectedSummaryViewModel.get() as RouteSummarySelectedItemViewModel?
                        if (selectedSummary != null) {
                            selectedSummary.onClickList(0)
                        }
                    }
                }
            }
            // Index 2 comes from routeTypeImage2's callback.
            CALLBACK_2 -> {
                val viewModel = mRouteResultViewModel
                if (viewModel != null) {
                    viewModel.onClickLandscapeBottomSheetExpandButton()
                }
            }
            // Index 3 comes from routeTypeImage1's callback.
            CALLBACK_3 -> {
                val viewModel = mRouteResultViewModel
                if (viewModel != null) {
                    viewModel.onClickLandscapeBottomSheetExpandButton()
                }
            }
        }
    }
    /**
     * Sets bit 18, which every 0xc0000-based mask in executeBindings contains, so the next pass
     * re-reads all fields from the new view model and rewires the listeners. The number passed to
     * notifyPropertyChanged is used as given.
     */
    override fun setViewModel(variable: RouteResultViewModel?) {
        this.mRouteResultViewModel = variable
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
        notifyPropertyChanged(317)
        requestRebind()
    }
    /**
     * Works in two phases. The low bits pick which observables to read and re-register. While
     * reading, the pass sets high bits (20 and up) that record which way each boolean went, so
     * later steps read dependent fields only when they are needed. Each mask is 0xc0000 (bits 18
     * and 19) plus the bits of the fields a result depends on; for example, 0xc2004 is map detail
     * (bit 2) plus landscape sheet (bit 13).
     */
    override fun executeBindings(): Unit {
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock, so bits that onFieldChange sets during
        // this pass survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: RouteResultViewModel? = this.mRouteResultViewModel
        var routeArrangeVisible = false
        var backPageListener: BackPageListener? = null
        var backToRouteSearchListener: BackToRouteSearchListener? = null
        var routeArrangeListener: RouteArrangeListener? = null
        var vicsTimeListener: VicsTimeListener? = null
        var zoomInListener: ZoomInListener? = null
        var zoomOutListener: ZoomOutListener? = null
        var mapDetailShown: ObservableBoolean? = null
        var mapDetailShownValue = false
        var mapHidden = false
        var selectedSummaryViewModel: ObservableField<*>? = null
        var selectedSummary: RouteSummarySelectedItemViewModel? = null
        var constructionText1Shown = false
        var unavailableEtcTotalFare = 0
        var hasUnavailableEtcTotalFare = false
        var tunnelReopenVisible = false
        var vicsTimeEnabled = false
        var prediction = false
        var landscapeExpanded = false
        var landscapeCollapsed = false
        var vicsTime: Date? = null
        var routeDetailHidden = false
        // the sub view models are only read when the view model itself changed
        val viewModelDirty = (dirtyFlags and 0xc0000L) != 0L
        val zoomControllerViewModel: AppZoomControllerViewModel? =
            if (viewModelDirty && viewModel != null) viewModel.zoomControllerViewModel else null
        val mapCompassViewModel =
            if (viewModelDirty && viewModel != null) viewModel.mapCompassViewModel else null
        // 0xfb1fe covers bits 1-8, 12, 13 and 15-19, which are all the slots re-registered inside
        // this block.
        if ((dirtyFlags and 0xfb1feL) != 0L) {
            if (viewModelDirty) {
                if (viewModel != null) {
                    // Each cached listener is reused and pointed at the current view model before
                    // the view-model step hands it to a view.
                    backToRouteSearchListener = this.backToRouteSearchListener
                        ?: BackToRouteSearchListener().also { this.backToRouteSearchListener = it }
                    backToRouteSearchListener.viewModel = viewModel
                    vicsTimeListener = this.vicsTimeListener
                        ?: VicsTimeListener().also { this.vicsTimeListener = it }
                    vicsTimeListener.viewModel = viewModel
                    routeArrangeListener = this.routeArrangeListener
                        ?: RouteArrangeListener().also { this.routeArrangeListener = it }
                    routeArrangeListener.viewModel = viewModel
                    backPageListener = this.backPageListener
                        ?: BackPageListener().also { this.backPageListener = it }
                    backPageListener.viewModel = viewModel
                }
                if (zoomControllerViewModel != null) {
                    zoomOutListener = this.zoomOutListener
                        ?: ZoomOutListener().also { this.zoomOutListener = it }
                    zoomOutListener.viewModel = zoomControllerViewModel
                    zoomInListener = this.zoomInListener
                        ?: ZoomInListener().also { this.zoomInListener = it }
                    zoomInListener.viewModel = zoomControllerViewModel
                }
            }
            // mapHidden is the inverse of isMapDetailShown; a null view model or field leaves it
            // true.
            if ((dirtyFlags and 0xc0004L) != 0L) {
                if (viewModel != null) {
                    mapDetailShown = viewModel.isMapDetailShown
                }
                // updateRegistration moves the observer on slot 2 to the current field, or drops
                // it when that field is null, so only the current view model's field reports
                // changes back.
                updateRegistration(2, mapDetailShown)
                if (mapDetailShown != null) {
                    mapDetailShownValue = mapDetailShown.get()
                }
                mapHidden = !mapDetailShownValue
            }
            // 0xc801a is bits 1, 3, 4 and 15 plus 0xc0000: the selected summary is needed for
            // either construction text or the fare.
            if ((dirtyFlags and 0xc801aL) != 0L) {
                if (viewModel != null) {
                    selectedSummaryViewModel = viewModel.selectedSummaryViewModel
                }
                updateRegistration(3, selectedSummaryViewModel)
                if (selectedSummaryViewModel != null) {
                    selectedSummary = selectedSummaryViewModel.get() as RouteSummarySelectedItemViewModel?
                }
                // Bit 29 records that construction text 1 is non-empty and bit 28 that it is
                // empty; only bit 28 triggers reading text 2, so text 2 is consulted only when
                // text 1 is empty.
                if ((dirtyFlags and 0xc001aL) != 0L) {
                    val constructionText1 = selectedSummary?.constructionText1
                    updateRegistration(1, constructionText1)
                    val constructionText1Empty = TextUtils.isEmpty(constructionText1?.get() as String?)
                    constructionText1Shown = !constructionText1Empty
                    if (!constructionText1Empty) {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x10000000L
                    }
                }
                // A null fare field or value becomes 0 through safeUnbox and sets bit 24; a
                // present value sets bit 25, which the unavailable-ETC visibility step requires.
                if ((dirtyFlags and 0xc8008L) != 0L) {
                    val unavailableEtcTotalFareField = selectedSummary?.unavailableEtcTotalFare
                    updateRegistration(15, unavailableEtcTotalFareField)
                    val unavailableEtcTotalFareValue = unavailableEtcTotalFareField?.get() as Int?
                    unavailableEtcTotalFare = safeUnbox(unavailableEtcTotalFareValue)
                    hasUnavailableEtcTotalFare = unavailableEtcTotalFareValue != null
                    if (hasUnavailableEtcTotalFare) {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    }
                }
            }
            // A null field counts as "not shown", which makes the tunnel reopen button visible.
            if ((dirtyFlags and 0xc0040L) != 0L) {
                val avoidanceDetailShown = viewModel?.isAvoidanceDetailShown
                updateRegistration(6, avoidanceDetailShown)
                tunnelReopenVisible = !(avoidanceDetailShown?.get() ?: false)
            }
            if ((dirtyFlags and 0xc0080L) != 0L) {
                val vicsTimeEnabledField = viewModel?.vicsTimeEnabled
                updateRegistration(7, vicsTimeEnabledField)
                vicsTimeEnabled = vicsTimeEnabledField?.get() ?: false
            }
            if ((dirtyFlags and 0xc1000L) != 0L) {
                val predictionField = viewModel?.isPrediction
                updateRegistration(12, predictionField)
                prediction = predictionField?.get() ?: false
            }
            // 0xc212c is bits 2, 3, 5, 8 and 13, every input of the landscape-gated results. The
            // read then sets bit 21 or 20 (expanded or not), bits 27/26 and 35/34 (collapsed or
            // not, each under its own mask), and bit 37/36 for the route-arrange branch.
            if ((dirtyFlags and 0xc212cL) != 0L) {
                val landscapeExpandedBottomSheet = viewModel?.isLandscapeExpandedBottomSheet
                updateRegistration(13, landscapeExpandedBottomSheet)
                landscapeExpanded = landscapeExpandedBottomSheet?.get() ?: false
                if ((dirtyFlags and 0xc2004L) != 0L) {
                    if (landscapeExpanded) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }
                landscapeCollapsed = !landscapeExpanded
                if ((dirtyFlags and 0xc2024L) != 0L) {
                    if (landscapeCollapsed) {
                        dirtyFlags = dirtyFlags or 0x8000000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    }
                }
                if ((dirtyFlags and 0xc2004L) != 0L) {
                    if (landscapeCollapsed) {
                        dirtyFlags = dirtyFlags or 0x800000000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x400000000L
                    }
                }
                if ((dirtyFlags and 0xc210cL) != 0L) {
                    if (landscapeCollapsed) {
                        dirtyFlags = dirtyFlags or 0x2000000000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x1000000000L
                    }
                }
            }
            if ((dirtyFlags and 0xd0000L) != 0L) {
                val vicsTimeField = viewModel?.vicsTime
                updateRegistration(16, vicsTimeField)
                vicsTime = vicsTimeField?.get() as Date?
            }
            if ((dirtyFlags and 0xe0000L) != 0L) {
                val showRouteDetail = viewModel?.isShowRouteDetail
                updateRegistration(17, showRouteDetail)
                // A null field counts as "not shown", so routeDetailHidden is true.
                routeDetailHidden = !(showRouteDetail?.get() ?: false)
            }
        }
        // Bits 35 and 21: whenever 0xc2004 matched, one of them is set, so mapHidden is available
        // for the landscape visibility. Example: only the landscape sheet toggles (bit 13), the
        // earlier 0xc0004 read is skipped, and map detail is read here instead.
        if ((dirtyFlags and 0x800200000L) != 0L) {
            if (viewModel != null) {
                mapDetailShown = viewModel.isMapDetailShown
            }
            updateRegistration(2, mapDetailShown)
            if (mapDetailShown != null) {
                mapDetailShownValue = mapDetailShown.get()
            }
            mapHidden = !mapDetailShownValue
        }
        var constructionVisible = false
        var routeArrangeEnabled = false
        // Bits 37 (collapsed) and 28 (text 1 empty); the selected summary may not have been read
        // yet, for example when only bit 8 or bit 13 changed.
        if ((dirtyFlags and 0x2010000000L) != 0L) {
            val selectedSummaryField = if (viewModel != null) viewModel.selectedSummaryViewModel else selectedSummaryViewModel
            updateRegistration(3, selectedSummaryField)
            if (selectedSummaryField != null) {
                selectedSummary = selectedSummaryField.get() as RouteSummarySelectedItemViewModel?
            }
            // Construction is visible when text 1 or text 2 is non-empty. Example: text 1 empty
            // and text 2 non-empty sets bit 28, makes constructionVisible true here, and the
            // text-1 step below leaves it true.
            if ((dirtyFlags and 0x10000000L) != 0L) {
                val constructionText2 = selectedSummary?.constructionText2
                updateRegistration(4, constructionText2)
                constructionVisible = !TextUtils.isEmpty(constructionText2?.get() as String?)
            }
            // Read only while collapsed (bit 37); a later step forces it to false when expanded.
            if ((dirtyFlags and 0x2000000000L) != 0L) {
                val routeArrangeEnabledField = selectedSummary?.routeArrangeEnabled
                updateRegistration(8, routeArrangeEnabledField)
                routeArrangeEnabled = routeArrangeEnabledField?.get() ?: false
            }
        }
        var backToRouteSearchVisible = false
        // The view model's back-to-search flag is read only while collapsed (bit 27).
        if ((dirtyFlags and 0x8000000L) != 0L) {
            val backToRouteSearchVisibleField = viewModel?.isBackToRouteSearchVisible
            updateRegistration(5, backToRouteSearchVisibleField)
            backToRouteSearchVisible = backToRouteSearchVisibleField?.get() ?: false
        }
        // The panel shows only when the fare was present (bit 25) and is positive. A null fare or
        // a fare of 0 makes it GONE; 1200 makes it VISIBLE.
        var unavailableEtcVisible = (dirtyFlags and 0x2000000L) != 0L && unavailableEtcTotalFare > 0
        var landscapeCollapseVisible = false
        var landscapeExpandVisible = false
        // Both flags need map detail not shown. Collapse-visible views show while expanded and
        // expand-visible views while collapsed; with map detail shown, both flags are false.
        if ((dirtyFlags and 0xc2004L) != 0L) {
            landscapeCollapseVisible = if (landscapeExpanded) mapHidden else false
            landscapeExpandVisible = if (landscapeCollapsed) mapHidden else false
        }
        var unavailableEtcVisibility = 0
        if ((dirtyFlags and 0xc8008L) != 0L) {
            if (!hasUnavailableEtcTotalFare) {
                unavailableEtcVisible = false
            }
            if (unavailableEtcVisible) {
                dirtyFlags = dirtyFlags or 0x200000000L
            }
            else {
                dirtyFlags = dirtyFlags or 0x100000000L
            }
            unavailableEtcVisibility = if (unavailableEtcVisible) View.VISIBLE else View.GONE
        }
        // The final flag is "collapsed and view model flag". When no relevant bit changed, the
        // else clears it, and the mute button is not rewritten in that case anyway.
        if ((dirtyFlags and 0xc2024L) != 0L) {
            if (!landscapeCollapsed) {
                backToRouteSearchVisible = false
            }
            if (backToRouteSearchVisible) {
                dirtyFlags = dirtyFlags or 0x800000L
            }
            else {
                dirtyFlags = dirtyFlags or 0x400000L
            }
        }
        else {
            backToRouteSearchVisible = false
        }
        // When none of bits 1, 3, 4, 18 or 19 changed, the result goes unused because
        // frameLayout's visibility is not rewritten.
        if ((dirtyFlags and 0xc001aL) != 0L) {
            if (constructionText1Shown) {
                constructionVisible = true
            }
        }
        else {
            constructionVisible = false
        }
        // The route-arrange button requires the collapsed state and routeArrangeEnabled; bit 31
        // then triggers the map-detail read that its visibility needs.
        if ((dirtyFlags and 0xc210cL) != 0L) {
            if (!landscapeCollapsed) {
                routeArrangeEnabled = false
            }
            if (routeArrangeEnabled) {
                dirtyFlags = dirtyFlags or 0x80000000L
            }
            else {
                dirtyFlags = dirtyFlags or 0x40000000L
            }
        }
        else {
            routeArrangeEnabled = false
        }
        // Bits 31 and 23 mean the route-arrange or back-to-search button is otherwise eligible, so
        // mapHidden must be current; when the view model is null it falls back to the earlier
        // field and value.
        if ((dirtyFlags and 0x80800000L) != 0L) {
            val mapDetailShownField = if (viewModel != null) viewModel.isMapDetailShown else mapDetailShown
            updateRegistration(2, mapDetailShownField)
            mapHidden = !(mapDetailShownField?.get() ?: mapDetailShownValue)
        }
        val backToRouteSearchDirty = (dirtyFlags and 0xc2024L) != 0L
        // Example: collapsed, back-to-search flag true and map detail not shown make the mute
        // button visible; showing map detail hides it.
        val backToRouteSearchButtonVisible = if (backToRouteSearchDirty && backToRouteSearchVisible) mapHidden else false
        val routeArrangeDirty = (dirtyFlags and 0xc210cL) != 0L
        if (routeArrangeDirty && routeArrangeEnabled) {
            routeArrangeVisible = mapHidden
        }
        // On a view model change each view gets either its cached listener or an empty lambda when
        // the relevant view model is null, and in that case clicks do nothing.
        if ((dirtyFlags and 0xc0000L) != 0L) {
            this.compassButton.listener = viewModel
            this.compassButton.viewModel = mapCompassViewModel
            this.bottomSheet.setViewModel(viewModel)
            this.endButton.setOnClickButton(backPageListener ?: {})
            this.muteButton.setOnClickButton(backToRouteSearchListener ?: {})
            this.routeSummary.setViewModel(viewModel)
            this.refreshButton.setOnClickButton(routeArrangeListener ?: {})
            (this.laneInfoPanel as RouteResultBinding5).setViewModel(viewModel)
            this.vicsTimeButton.bindVicsTimeClick(vicsTimeListener ?: {})
            this.mapScaleView.stateSource = zoomControllerViewModel
            this.mapScaleView.bindZoomInClick(zoomInListener ?: {})
            this.mapScaleView.bindZoomOutClick(zoomOutListener ?: {})
        }
        // Bit 3 or a view model change: the construction include follows the selected summary,
        // which may be null.
        if ((dirtyFlags and 0xc0008L) != 0L) {
            this.constructionLayout.setViewModel(selectedSummary)
        }
        // endButton, laneInfoPanel's root and routeTypeImage2 follow the expand flag;
        // contentCoordinator and routeTypeImage1 follow the collapse flag.
        if ((dirtyFlags and 0xc2004L) != 0L) {
            setVisible(this.endButton, landscapeExpandVisible)
            setVisible(this.contentCoordinator, landscapeCollapseVisible)
            setVisible(this.routeTypeImage1, landscapeCollapseVisible)
            setVisible(this.laneInfoPanel.root, landscapeExpandVisible)
            setVisible(this.routeTypeImage2, landscapeExpandVisible)
        }
        // Only a full rebind (bit 19, from invalidateAll) sets the icons and click callbacks,
        // since they depend on no observed state; the !! throws if a drawable cannot be loaded.
        if ((dirtyFlags and 0x80000L) != 0L) {
            this.endButton.setIconDrawable(
                AppCompatResources.getDrawable(this.endButton.context, R.drawable.vector_arrow)!!)
            this.muteButton.setIconDrawable(
                AppCompatResources.getDrawable(this.muteButton.context, R.drawable.vector_route_create)!!)
            this.refreshButton.setIconDrawable(
                AppCompatResources.getDrawable(this.refreshButton.context, R.drawable.vector_edit_fill)!!)
            this.routeTypeImage1.setOnClickListener(landscapeCollapseClickCallback)
            this.routeTypeImage2.setOnClickListener(landscapeExpandClickCallback)
            this.trafficWeatherPanel.setOnClickListener(unavailableEtcClickCallback)
        }
        if (backToRouteSearchDirty) {
            setVisible(this.muteButton, backToRouteSearchButtonVisible)
        }
        if ((dirtyFlags and 0xc001aL) != 0L) {
            setVisible(this.frameLayout, constructionVisible)
        }
        if (routeArrangeDirty) {
            setVisible(this.refreshButton, routeArrangeVisible)
        }
        if ((dirtyFlags and 0xe0000L) != 0L) {
            // routeTypeImage1 is enabled only while route detail is not shown.
            setViewEnabled(this.routeTypeImage1, routeDetailHidden)
        }
        if ((dirtyFlags and 0xc8008L) != 0L) {
            this.trafficWeatherPanel.root.visibility = unavailableEtcVisibility
            // A null fare reaches the include as 0. The include's one int variable is the fare.
            this.trafficWeatherPanel.setPosition(unavailableEtcTotalFare)
        }
        if ((dirtyFlags and 0xc1000L) != 0L) {
            this.vicsTimeButton.prediction = prediction
        }
        if ((dirtyFlags and 0xd0000L) != 0L) {
            this.vicsTimeButton.vicsTime = vicsTime
        }
        if ((dirtyFlags and 0xc0080L) != 0L) {
            this.vicsTimeButton.vicsTimeEnabled = vicsTimeEnabled
        }
        if ((dirtyFlags and 0xc0004L) != 0L) {
            // These three views show only while map detail is not shown.
            setVisible(this.vicsTimeButton, mapHidden)
            setVisible(this.tunnelAvoidanceBanner, mapHidden)
            setVisible(this.mapScaleView, mapHidden)
        }
        if ((dirtyFlags and 0xc0040L) != 0L) {
            // The reopen button shows while the avoidance detail sheet is not shown.
            setVisible(this.tunnelAvoidanceReopenButton, tunnelReopenVisible)
        }
        // The includes run after their view models were set above, so they bind the new values in
        // this same pass.
        this.constructionLayout.executePendingBindings()
        this.trafficWeatherPanel.executePendingBindings()
        this.laneInfoPanel.executePendingBindings()
        this.routeSummary.executePendingBindings()
        this.bottomSheet.executePendingBindings()
    }


    /**
     * The tables here are shared by all instances; their index numbers must match the bindings[]
     * casts in the primary constructor.
     */
    companion object {
        /**
         * Indices passed to each ClickListener and matched again in onClick.
         */
        private val CALLBACK_1: Int = 1

        private val CALLBACK_2: Int = 2

        private val CALLBACK_3: Int = 3

        /**
         * Slot 0, the root, includes three layouts at indices 14, 15 and 17; the size 22 matches
         * the view array that mapBindings fills.
         */
        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts =
        ViewDataBinding.IncludedLayouts(22).apply {
            setIncludes(
                0,
                arrayOf("layout_unavailable_etc", "widget_route_result_bottom_sheet_closed", "widget_route_detail_view"),
                intArrayOf(14, 15, 17),
                intArrayOf(R.layout.layout_unavailable_etc, R.layout.widget_route_result_bottom_sheet_closed, R.layout.widget_route_detail_view)
            )
            // Slot 1 (frameLayout) holds layout_construction at index 13. Slot 8
            // (contentCoordinator) holds the bottom sheet at index 16.
            setIncludes(
                1,
                arrayOf("layout_construction"),
                intArrayOf(13),
                intArrayOf(R.layout.layout_construction)
            )
            setIncludes(
                8,
                arrayOf("widget_route_result_bottom_sheet"),
                intArrayOf(16),
                intArrayOf(R.layout.widget_route_result_bottom_sheet)
            )
        }

        /**
         * Maps view ids to slots 18 to 21, the views that mapBindings finds by id rather than by
         * tag.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.vics_start_barrier, 18)
            put(R.id.wind_disaster_detail_sheet, 19)
            put(R.id.avoidance_detail_sheet, 20)
            put(R.id.feature_road_detail_sheet, 21)
        }
    }
}
