/*
 * Connects a route search screen layout to a RouteSearchTopViewModel through Android data binding:
 * views are located once, then refreshed whenever the view model or one of its observable fields
 * changes. Each of fifteen observed fields (ObservableField, ObservableBoolean or one LiveData)
 * owns one bit of dirtyFlags, a new view model sets bit 15 and a full invalidation sets bit 16.
 * onFieldChange and setViewModel only set bits and ask for a rebind. executeBindings later takes
 * and clears the bits under the object lock and pushes just the affected values into the views.
 * Clicks go through small cached adapter objects that forward to whichever view model was bound
 * last.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.bike.ui.TopBarAction
import app.bike.ui.setOnClickButton
import app.compose.bindVicsTimeClick
import app.compose.bindZoomInClick
import app.compose.bindZoomOutClick
import app.callback.ClickListener
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ZoomButtonViewModel
import app.trafficmap.compose.bindClickListener
import app.trafficmap.compose.bindIconDrawable
import app.trafficmap.compose.bindSubText
import app.trafficmap.compose.bindText
import app.trafficmap.compose.bindWithDivider
import app.ui.binding.bindScrollListener
import app.ui.binding.setVisible
import com.google.android.material.button.MaterialButton
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.ScalableTitleTopAppBarView
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel
import com.sysazo.local.bike.presentation.routesearch.top.adapter.setItems
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopSavedRouteBadgeView
import com.sysazo.local.bike.presentation.routesearch.top.compose.setIsEdited
import com.sysazo.local.bike.presentation.routesearch.top.compose.setIsTransparentBackground
import com.sysazo.local.bike.presentation.routesearch.top.compose.setOnClickClear
import com.sysazo.local.bike.presentation.routesearch.top.compose.setTitle
import com.sysazo.local.bike.presentation.setting.routecondition.VehicleSettingSummaryFormatter
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.setEnableZoom
import com.sysazo.naviparts.view.map.widget.compose.CompassButtonView
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView
import com.sysazo.naviparts.view.map.widget.compose.VicsTimeButtonView
import drawables.DrawableLoader
import java.util.Date

/**
 * The private constructor receives the slot array built by mapBindings and hands the typed views
 * in slots 1, 3–6 and 11–15 to the base class. Slots 0, 2 and 7–10 are handled in init instead.
 */
class FragmentRouteSearchTopBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : RouteSearchTopBinding(
        bindingComponent,
        view,
        bindings[14] as CompassButtonView,
        bindings[6] as RecyclerView,
        bindings[15] as VicsTimeButtonView,
        bindings[3] as RouteSearchTopSavedRouteBadgeView,
        bindings[4] as NestedScrollView,
        bindings[12] as TextButtonMainHighFilledView,
        null,
        null,
        bindings[5] as MaterialButton,
        bindings[1] as ScalableTitleTopAppBarView,
        bindings[11] as WebViewLayout,
        bindings[13] as MapScaleView
), ClickListener.ClickHandler {

    /**
     * mapBindings walks the inflated view tree into a 17-slot array, with sViewsWithIds adding one
     * more view at slot 16.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
            bindingComponent,
            view,
            ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds)
    )

    /**
     * These are lazily created click adapters. executeBindings stores each one here on first use
     * and afterwards only swaps the view model inside it, so the same instance stays attached to
     * its view across rebinds.
     */
    var routeSearchClickAction: OnRouteSearchClick? = null

    var searchConditionClickAction: OnSearchConditionClick? = null

    var sectionRouteTypeClickAction: OnSectionRouteTypeClick? = null

    var vicsTimeClickAction: OnVicsTimeClick? = null

    var otherSearchConditionClickAction: OnOtherSearchConditionClick? = null

    var zoomOutAction: OnZoomOutClick? = null

    var zoomInAction: OnZoomInClick? = null

    var searchTimeClickAction: OnSearchTimeClick? = null

    /**
     * Bits 0–14 mark as changed the observed field with the same registration id; bit n is 1 shl
     * n, so vicsTime with id 13 is 0x2000. Bit 15 (0x8000) marks a new view model and bit 16
     * (0x10000) a full rebind. The field starts at -1, but invalidateAll in init overwrites it
     * with 0x10000 before any bind runs.
     */
    var dirtyFlags = -1L

    /**
     * These views come from slots that the base constructor does not receive. The root
     * ConstraintLayout in slot 0 only has its tag cleared and is not kept in a field.
     */
    val changeConditionView: IconWithTextListItemView
    val topBarShadowView: CardView
    val scheduleView: IconWithTextListItemView
    val displacementView: IconWithTextListItemView
    val routeTabView: IconWithTextListItemView
    val clearSavedRouteListener: () -> Unit
    val searchButtonClickListener: ClickListener

    init {
        // Every mapped view's tag is reset to null here, after mapBindings has already used the
        // tags to find the views.
        compassButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        changeConditionView = bindings[10] as IconWithTextListItemView
        changeConditionView.tag = null
        topBarShadowView = bindings[2] as CardView
        topBarShadowView.tag = null
        scheduleView = bindings[7] as IconWithTextListItemView
        scheduleView.tag = null
        displacementView = bindings[8] as IconWithTextListItemView
        displacementView.tag = null
        routeTabView = bindings[9] as IconWithTextListItemView
        routeTabView.tag = null
        recyclerView.tag = null
        vicsTimeButton.tag = null
        savedRouteBadge.tag = null
        scrollView.tag = null
        searchButton.tag = null
        actionButton.tag = null
        topAppBar.tag = null
        webViewLayout.tag = null
        mapScale.tag = null
        // setRootTag stores this binding on the root view, so the binding can be looked up from
        // that view later.
        setRootTag(view)
        // The clear listener calls back into this binding; the id 2 is passed back by the click
        // listener to say which listener fired.
        clearSavedRouteListener = { onClearSavedRouteClick() }
        searchButtonClickListener = ClickListener(this, 2)
        // This schedules the first full bind with only bit 16 set. The view model bit follows once
        // setViewModel is called.
        invalidateAll()
    }

    /**
     * Any set bit counts as pending, including the initial -1 if this were ever read before init
     * overwrites it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * The flags are assigned rather than ORed, which drops earlier bits. Nothing is lost, because
     * bit 16 is part of every block mask in executeBindings, so the next pass recomputes every
     * view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10000L
        }
        requestRebind()
    }

    /**
     * Called when an observable registered under localFieldId reports a change; the id picks the
     * handler that sets the matching dirty bit. Unknown ids return false, which tells the
     * framework that no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, receiver: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelDateText(receiver as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelIsPrediction(receiver as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsSavedRouteEdited(receiver as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeViewModelCurrentSavedRoute(receiver as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelVehicleSettingSummary(receiver as ObservableField<*>?, fieldId)
            }
            5 -> {
                return onChangeViewModelIsSectionRouteTypeSpecified(receiver as ObservableBoolean?, fieldId)
            }
            6 -> {
                return onChangeViewModelBasis(receiver as ObservableField<*>?, fieldId)
            }
            7 -> {
                return onChangeViewModelIsMapMode(receiver as ObservableBoolean?, fieldId)
            }
            8 -> {
                return onChangeViewModelTopBarNavigation(receiver as ObservableField<*>?, fieldId)
            }
            9 -> {
                return onChangeViewModelRouteSpotViewModels(receiver as LiveData<*>?, fieldId)
            }
            10 -> {
                return onChangeViewModelShouldShowTopBarShadow(receiver as ObservableBoolean?, fieldId)
            }
            11 -> {
                return onChangeViewModelScrollOffset(receiver as ObservableField<*>?, fieldId)
            }
            12 -> {
                return onChangeViewModelTopBarActions(receiver as ObservableField<*>?, fieldId)
            }
            13 -> {
                return onChangeViewModelVicsTime(receiver as ObservableField<*>?, fieldId)
            }
            14 -> {
                return onChangeViewModelVicsTimeEnabled(receiver as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all, which ObservableField.set and ObservableBoolean.set
     * report) marks bit 0 and returns true. Any other property id returns false and leaves the
     * flags untouched. The fourteen handlers below follow the same pattern with bits 0x2 through
     * 0x4000.
     */
    private fun onChangeViewModelDateText(ViewModelDateText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPrediction(ViewModelIsPrediction: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSavedRouteEdited(ViewModelIsSavedRouteEdited: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCurrentSavedRoute(ViewModelCurrentSavedRoute: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVehicleSettingSummary(ViewModelVehicleSettingSummary: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSectionRouteTypeSpecified(ViewModelIsSectionRouteTypeSpecified: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBasis(ViewModelBasis: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsMapMode(ViewModelIsMapMode: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTopBarNavigation(ViewModelTopBarNavigation: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRouteSpotViewModels(ViewModelRouteSpotViewModels: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShouldShowTopBarShadow(ViewModelShouldShowTopBarShadow: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelScrollOffset(ViewModelScrollOffset: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTopBarActions(ViewModelTopBarActions: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVicsTime(ViewModelVicsTime: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVicsTimeEnabled(ViewModelVicsTimeEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * Receives callbacks from searchButtonClickListener, the only ClickListener created here (id
     * 2), and calls swapAll on the bound view model. While no view model is bound, the click does
     * nothing.
     */
    override fun onClick(sourceView: View, buttonId: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.swapAll()
        }
    }

    /**
     * This is the target of clearSavedRouteListener, which the one-time setup block attaches to
     * the saved route badge's clear action. It does nothing while no view model is bound.
     */
    fun onClearSavedRouteClick() {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.onClickClearSavedRoute()
        }
    }

    /**
     * Sets bit 15 instead of invalidating everything. A later view model therefore rebinds every
     * field-dependent view but skips the one-time icon and text setup guarded by bit 16 alone.
     */
    override fun setViewModel(viewModel: RouteSearchTopViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8000L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Each observed value is read into a local only when its own bit or bit 15 or 16 is set; each
     * view is then updated under the same mask, so untouched views keep their state. Defaults of
     * false, null or 0f stand in when the view model or a field is null.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are taken and zeroed under the same lock the change handlers use. A change
        // arriving during this pass therefore sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var routeSearchClick: OnRouteSearchClick? = null
        var searchConditionClick: OnSearchConditionClick? = null
        var sectionRouteTypeClick: OnSectionRouteTypeClick? = null
        var vicsTimeClick: OnVicsTimeClick? = null
        var otherSearchConditionClick: OnOtherSearchConditionClick? = null
        var zoomOutClick: OnZoomOutClick? = null
        var zoomInClick: OnZoomInClick? = null
        var searchTimeClick: OnSearchTimeClick? = null
        var viewModelZoomControllerViewModel: ZoomButtonViewModel? = null
        var viewModelMapCompassViewModel: MapDirectionViewModel? = null
        var viewModelScrollListener: View.OnScrollChangeListener? = null
        var viewModelIsMapModeGetValue = false
        var viewModelIsPredictionGetValue = false
        var viewModelIsSavedRouteEditedGetValue = false
        var viewModelCurrentSavedRouteTitle: String? = null
        var viewModelCurrentSavedRouteNotNull = false
        var viewModelIsSectionRouteTypeSpecifiedGetValue = false
        var viewModelBasisIsStart = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsMapMode = false
        var viewModelTopBarNavigationGetValue: TopBarAction? = null
        var viewModelScrollOffsetValue = 0.0f
        var viewModelTopBarActionsGetValue: List<TopBarAction>? = null
        var viewModelVicsTimeGetValue: Date? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelVicsTimeEnabled = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowTopBarShadow = false
        var viewModelRouteSpotViewModels: LiveData<List<RouteSpotViewModel>>? = null
        var viewModelVehicleSettingSummaryGetValue1: String? = null
        var arriveAtText: String? = null
        var departureAtText: String? = null
        // 0x1ffff covers bits 0–16. The local copy can only gain bits 17 and 18 inside this block,
        // so a pass with none of bits 0–16 changes no view.
        if (dirtyFlags and 0x1ffffL != 0L) {
            // The click adapters, zoom controller, compass view model and scroll listener change
            // only with the view model itself, so they are read only on bit 15 or 16. With no view
            // model bound they all stay null.
            if (dirtyFlags and 0x18000L != 0L) {
                if (viewModel != null) {
                    // The cached adapter is reused if there is one and pointed at the current view
                    // model. The other seven adapters below follow the same steps.
                    routeSearchClick = routeSearchClickAction
                    if (routeSearchClick == null) {
                        routeSearchClick = OnRouteSearchClick()
                        routeSearchClickAction = routeSearchClick
                    }
                    routeSearchClick.value = viewModel
                    viewModelZoomControllerViewModel = viewModel.zoomControllerViewModel
                    searchConditionClick = searchConditionClickAction
                    if (searchConditionClick == null) {
                        searchConditionClick = OnSearchConditionClick()
                        searchConditionClickAction = searchConditionClick
                    }
                    searchConditionClick.value = viewModel
                    viewModelScrollListener = viewModel.scrollListener
                    sectionRouteTypeClick = sectionRouteTypeClickAction
                    if (sectionRouteTypeClick == null) {
                        sectionRouteTypeClick = OnSectionRouteTypeClick()
                        sectionRouteTypeClickAction = sectionRouteTypeClick
                    }
                    sectionRouteTypeClick.value = viewModel
                    vicsTimeClick = vicsTimeClickAction
                    if (vicsTimeClick == null) {
                        vicsTimeClick = OnVicsTimeClick()
                        vicsTimeClickAction = vicsTimeClick
                    }
                    vicsTimeClick.value = viewModel
                    otherSearchConditionClick = otherSearchConditionClickAction
                    if (otherSearchConditionClick == null) {
                        otherSearchConditionClick = OnOtherSearchConditionClick()
                        otherSearchConditionClickAction = otherSearchConditionClick
                    }
                    otherSearchConditionClick.value = viewModel
                    viewModelMapCompassViewModel = viewModel.mapCompassViewModel
                    zoomOutClick = zoomOutAction
                    if (zoomOutClick == null) {
                        zoomOutClick = OnZoomOutClick()
                        zoomOutAction = zoomOutClick
                    }
                    zoomOutClick.value = viewModel
                    zoomInClick = zoomInAction
                    if (zoomInClick == null) {
                        zoomInClick = OnZoomInClick()
                        zoomInAction = zoomInClick
                    }
                    zoomInClick.value = viewModel
                    searchTimeClick = searchTimeClickAction
                    if (searchTimeClick == null) {
                        searchTimeClick = OnSearchTimeClick()
                        searchTimeClickAction = searchTimeClick
                    }
                    searchTimeClick.value = viewModel
                }
            }
            if (dirtyFlags and 0x18002L != 0L) {
                // updateRegistration moves the observation for slot 1 to the current field, or
                // drops it when the field is null, so later changes reach onFieldChange with
                // localFieldId 1. Every block below does the same for its own id.
                val viewModelIsPrediction = if (viewModel != null) viewModel.isPrediction else null
                updateRegistration(1, viewModelIsPrediction)

                if (viewModelIsPrediction != null) {
                    viewModelIsPredictionGetValue = viewModelIsPrediction.get()
                }
            }
            if (dirtyFlags and 0x18004L != 0L) {
                val viewModelIsSavedRouteEdited = if (viewModel != null) viewModel.isSavedRouteEdited else null
                updateRegistration(2, viewModelIsSavedRouteEdited)

                if (viewModelIsSavedRouteEdited != null) {
                    viewModelIsSavedRouteEditedGetValue = viewModelIsSavedRouteEdited.get()
                }
            }
            // The badge data all comes from this one field. The title stays null when no route is
            // saved, and the NotNull flag later decides whether the badge is visible.
            if (dirtyFlags and 0x18008L != 0L) {
                val viewModelCurrentSavedRoute = if (viewModel != null) viewModel.currentSavedRoute else null
                updateRegistration(3, viewModelCurrentSavedRoute)

                var viewModelCurrentSavedRouteGetValue: MyRoute? = null
                if (viewModelCurrentSavedRoute != null) {
                    viewModelCurrentSavedRouteGetValue = viewModelCurrentSavedRoute.get()
                }
                if (viewModelCurrentSavedRouteGetValue != null) {
                    viewModelCurrentSavedRouteTitle = viewModelCurrentSavedRouteGetValue.title
                }
                viewModelCurrentSavedRouteNotNull = viewModelCurrentSavedRouteGetValue != null
            }
            if (dirtyFlags and 0x18010L != 0L) {
                val viewModelVehicleSettingSummary = if (viewModel != null) viewModel.vehicleSettingSummary else null
                updateRegistration(4, viewModelVehicleSettingSummary)

                val viewModelVehicleSettingSummaryGetValue =
                        if (viewModelVehicleSettingSummary != null) viewModelVehicleSettingSummary.get() else null
                // The raw summary, possibly null, goes to VehicleSettingSummaryFormatter with the
                // root view's context. The result becomes the subtext of the displacement row.
                viewModelVehicleSettingSummaryGetValue1 =
                        VehicleSettingSummaryFormatter.format(root.context, viewModelVehicleSettingSummaryGetValue)
            }
            if (dirtyFlags and 0x18020L != 0L) {
                val viewModelIsSectionRouteTypeSpecified =
                        if (viewModel != null) viewModel.isSectionRouteTypeSpecified else null
                updateRegistration(5, viewModelIsSectionRouteTypeSpecified)

                if (viewModelIsSectionRouteTypeSpecified != null) {
                    viewModelIsSectionRouteTypeSpecifiedGetValue = viewModelIsSectionRouteTypeSpecified.get()
                }
            }
            // Bit 0 (date text) is in this mask too, so a new date text also re-reads the basis,
            // which decides which label the date goes into. For example, if only dateText changed
            // the flags are 0x1; 0x1 and 0x18041 is nonzero, the basis reads START, the flags
            // become 0x40001, and only the departure string is formatted further down.
            if (dirtyFlags and 0x18041L != 0L) {
                val viewModelBasis = if (viewModel != null) viewModel.basis else null
                updateRegistration(6, viewModelBasis)

                val viewModelBasisGetValue = if (viewModelBasis != null) viewModelBasis.get() else null
                viewModelBasisIsStart = viewModelBasisGetValue == RouteTimeBasis.START

                // 0x40000 selects the departure label, 0x20000 the arrival label
                if (dirtyFlags and 0x18041L != 0L) {
                    dirtyFlags = if (viewModelBasisIsStart) dirtyFlags or 0x40000L else dirtyFlags or 0x20000L
                }
            }
            if (dirtyFlags and 0x18080L != 0L) {
                val viewModelIsMapMode = if (viewModel != null) viewModel.isMapMode else null
                updateRegistration(7, viewModelIsMapMode)

                if (viewModelIsMapMode != null) {
                    viewModelIsMapModeGetValue = viewModelIsMapMode.get()
                }

                // scrollView gets the inverse of map mode, so the list content and the map widgets
                // are switched to opposite visibility in the same pass.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsMapMode = !viewModelIsMapModeGetValue
            }
            if (dirtyFlags and 0x18100L != 0L) {
                val viewModelTopBarNavigation = if (viewModel != null) viewModel.topBarNavigation else null
                updateRegistration(8, viewModelTopBarNavigation)

                if (viewModelTopBarNavigation != null) {
                    viewModelTopBarNavigationGetValue = viewModelTopBarNavigation.get()
                }
            }
            if (dirtyFlags and 0x18200L != 0L) {
                if (viewModel != null) {
                    viewModelRouteSpotViewModels = viewModel.routeSpotViewModels
                }
                // LiveData uses its own registration call. setItems further down receives the
                // LiveData object itself, not its current value.
                updateLiveDataRegistration(9, viewModelRouteSpotViewModels)

                if (viewModelRouteSpotViewModels != null) {
                    val viewModelRouteSpotViewModelsGetValue = viewModelRouteSpotViewModels.value
                }
            }
            if (dirtyFlags and 0x18400L != 0L) {
                val viewModelShouldShowTopBarShadow = if (viewModel != null) viewModel.shouldShowTopBarShadow else null
                updateRegistration(10, viewModelShouldShowTopBarShadow)

                if (viewModelShouldShowTopBarShadow != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowTopBarShadow = viewModelShouldShowTopBarShadow.get()
                }
            }
            if (dirtyFlags and 0x18800L != 0L) {
                val viewModelScrollOffset = if (viewModel != null) viewModel.scrollOffset else null
                updateRegistration(11, viewModelScrollOffset)

                // An empty scrollOffset field leaves the offset at 0f.
                val viewModelScrollOffsetGetValue: Float? =
                        if (viewModelScrollOffset != null) viewModelScrollOffset.get() else null
                if (viewModelScrollOffsetGetValue != null) {
                    viewModelScrollOffsetValue = viewModelScrollOffsetGetValue
                }
            }
            if (dirtyFlags and 0x19000L != 0L) {
                val viewModelTopBarActions = if (viewModel != null) viewModel.topBarActions else null
                updateRegistration(12, viewModelTopBarActions)

                if (viewModelTopBarActions != null) {
                    viewModelTopBarActionsGetValue = viewModelTopBarActions.get()
                }
            }
            // 0x1a000 is 0x18000 plus bit 13, written as one value because the bits add up.
            // 0x19000 (bit 12) and 0x1c000 (bit 14) are built the same way.
            if (dirtyFlags and 0x1a000L != 0L) {
                val viewModelVicsTime = if (viewModel != null) viewModel.vicsTime else null
                updateRegistration(13, viewModelVicsTime)

                if (viewModelVicsTime != null) {
                    viewModelVicsTimeGetValue = viewModelVicsTime.get()
                }
            }
            if (dirtyFlags and 0x1c000L != 0L) {
                val viewModelVicsTimeEnabled = if (viewModel != null) viewModel.vicsTimeEnabled else null
                updateRegistration(14, viewModelVicsTimeEnabled)

                if (viewModelVicsTimeEnabled != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVicsTimeEnabled = viewModelVicsTimeEnabled.get()
                }
            }
        }
        // This block is reached only when the basis block set bit 17 or 18, so the date text field
        // is registered and read only in the same pass as the basis. The date text, possibly null,
        // is formatted into one of the two string templates.
        if (dirtyFlags and 0x60000L != 0L) {
            val viewModelDateText = if (viewModel != null) viewModel.dateText else null
            updateRegistration(0, viewModelDateText)

            var viewModelDateTextGetValue: String? = null
            if (viewModelDateText != null) {
                viewModelDateTextGetValue = viewModelDateText.get()
            }

            if (dirtyFlags and 0x20000L != 0L) {
                arriveAtText = scheduleView.resources.getString(R.string.route_time_arrive_at, viewModelDateTextGetValue)
            }
            if (dirtyFlags and 0x40000L != 0L) {
                departureAtText = scheduleView.resources.getString(R.string.route_time_departure_at, viewModelDateTextGetValue)
            }
        }
        // When the basis block did not run, scheduleText stays null and the schedule row is left
        // unchanged below. Otherwise the basis picks the departure or the arrival string formatted
        // above.
        val scheduleTextChanged = dirtyFlags and 0x18041L != 0L
        val scheduleText = if (scheduleTextChanged) {
            if (viewModelBasisIsStart) departureAtText else arriveAtText
        } else {
            null
        }
        // Map mode shows the compass, vicsTimeButton and scale and hides the scroll view. In that
        // mode the badge and the top bar also switch to a transparent background.
        if (dirtyFlags and 0x18080L != 0L) {
            setVisible(compassButton, viewModelIsMapModeGetValue)
            setVisible(vicsTimeButton, viewModelIsMapModeGetValue)
            savedRouteBadge.setIsTransparentBackground(viewModelIsMapModeGetValue)
            setVisible(scrollView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsMapMode)
            topAppBar.transparentBackground = viewModelIsMapModeGetValue
            setVisible(mapScale, viewModelIsMapModeGetValue)
        }
        // Rewires clicks for a new view model. With none bound, the rows and map buttons get empty
        // lambdas, and the scroll listener is attached only when the view model provides one.
        if (dirtyFlags and 0x18000L != 0L) {
            compassButton.listener = viewModel
            compassButton.viewModel = viewModelMapCompassViewModel
            changeConditionView.bindClickListener(otherSearchConditionClick ?: {})
            scheduleView.bindClickListener(searchTimeClick ?: {})
            displacementView.bindClickListener(searchConditionClick ?: {})
            routeTabView.bindClickListener(sectionRouteTypeClick ?: {})
            vicsTimeButton.bindVicsTimeClick(vicsTimeClick ?: {})
            viewModelScrollListener?.let { scrollView.bindScrollListener(it) }
            searchButton.setOnClickButton(routeSearchClick)
            mapScale.stateSource = viewModelZoomControllerViewModel
            mapScale.bindZoomInClick(zoomInClick ?: {})
            mapScale.bindZoomOutClick(zoomOutClick ?: {})
        }
        // This is static content that needs no view model: row icons, labels and dividers, the
        // badge clear action, the search button, the action button listener, the title, and zoom
        // turned off on webViewLayout. It runs only on bit 16, so setViewModel never repeats it.
        // scheduleView gets no label here because its text comes from scheduleText.
        if (dirtyFlags and 0x10000L != 0L) {
            changeConditionView.bindIconDrawable(
                    DrawableLoader.loadDrawable(changeConditionView.context, R.drawable.vector_search_condition)
            )
            changeConditionView.bindText(
                    changeConditionView.resources.getString(R.string.route_search_top_change_condition)
            )
            changeConditionView.bindWithDivider(true)
            scheduleView.bindIconDrawable(
                    DrawableLoader.loadDrawable(scheduleView.context, R.drawable.vector_schedule)
            )
            scheduleView.bindWithDivider(true)
            displacementView.bindIconDrawable(
                    DrawableLoader.loadDrawable(displacementView.context, R.drawable.vector_bike)
            )
            displacementView.bindText(
                    displacementView.resources.getString(R.string.route_search_top_change_displacement)
            )
            displacementView.bindWithDivider(true)
            routeTabView.bindIconDrawable(
                    DrawableLoader.loadDrawable(routeTabView.context, R.drawable.vector_route_tab)
            )
            routeTabView.bindText(
                    routeTabView.resources.getString(R.string.route_search_top_change_section_priority)
            )
            routeTabView.bindWithDivider(true)
            savedRouteBadge.setOnClickClear(clearSavedRouteListener)
            val drawable = DrawableLoader.loadDrawable(searchButton.context, R.drawable.vector_directions)
            searchButton.iconDrawable = drawable
            searchButton.buttonText = searchButton.resources.getString(R.string.route_search_search_button)
            actionButton.setOnClickListener(searchButtonClickListener)
            topAppBar.title = topAppBar.resources.getString(R.string.route_search_title)
            webViewLayout.setEnableZoom(false)
        }
        if (dirtyFlags and 0x18400L != 0L) {
            setVisible(topBarShadowView, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowTopBarShadow)
        }
        if (scheduleTextChanged) {
            scheduleView.bindText(scheduleText)
        }
        if (dirtyFlags and 0x18010L != 0L) {
            displacementView.bindSubText(viewModelVehicleSettingSummaryGetValue1)
        }
        if (dirtyFlags and 0x18020L != 0L) {
            routeTabView.setChecked(viewModelIsSectionRouteTypeSpecifiedGetValue)
        }
        if (dirtyFlags and 0x18200L != 0L) {
            viewModelRouteSpotViewModels?.let { setItems(recyclerView, it) }
        }
        // vicsTimeButton takes prediction, time and enabled state from three separate fields, each
        // under its own bit, so a change to one does not rewrite the other two.
        if (dirtyFlags and 0x18002L != 0L) {
            this.vicsTimeButton.prediction = viewModelIsPredictionGetValue
        }
        if (dirtyFlags and 0x1a000L != 0L) {
            vicsTimeButton.vicsTime = viewModelVicsTimeGetValue
        }
        if (dirtyFlags and 0x1c000L != 0L) {
            vicsTimeButton.vicsTimeEnabled = androidxDatabindingViewDataBindingSafeUnboxViewModelVicsTimeEnabled
        }
        // The badge is shown only while a saved route is present, together with its title; bit 2
        // separately marks it as edited.
        if (dirtyFlags and 0x18008L != 0L) {
            setVisible(savedRouteBadge, viewModelCurrentSavedRouteNotNull)
            savedRouteBadge.setTitle(viewModelCurrentSavedRouteTitle)
        }
        if (dirtyFlags and 0x18004L != 0L) {
            savedRouteBadge.setIsEdited(viewModelIsSavedRouteEditedGetValue)
        }
        if (dirtyFlags and 0x18800L != 0L) {
            topAppBar.scrollOffsetPx = viewModelScrollOffsetValue
        }
        if (dirtyFlags and 0x18100L != 0L) {
            topAppBar.navigationAction = viewModelTopBarNavigationGetValue
        }
        // A null action list leaves the previous items in place rather than clearing them.
        if (dirtyFlags and 0x19000L != 0L) {
            if (viewModelTopBarActionsGetValue != null) {
                topAppBar.actionItems = viewModelTopBarActionsGetValue
            }
        }
    }

    /**
     * Forwards a click to onClickRouteSearch on the view model held in value. The value!! throws
     * if the adapter is invoked before executeBindings has assigned a view model. The seven
     * classes below work the same way, each calling its own view model method.
     */
    class OnRouteSearchClick : () -> Unit {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickRouteSearch()
        }
    }

    class OnSearchConditionClick : () -> Unit {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickSearchCondition()
        }
    }

    class OnSectionRouteTypeClick : () -> Unit {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickSectionRouteTypeSpecify()
        }
    }

    class OnVicsTimeClick : () -> Unit {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickVicsTime()
        }
    }

    class OnOtherSearchConditionClick : () -> Unit {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickOtherSearchCondition()
        }
    }

    class OnZoomOutClick : () -> Unit {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.zoomOut()
        }
    }

    class OnZoomInClick : () -> Unit {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.zoomIn()
        }
    }

    class OnSearchTimeClick : () -> Unit {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickSearchTime()
        }
    }

    /**
     * Maps the view id route_search_top_setting to slot 16 of the array that mapBindings builds.
     */
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.route_search_top_setting, 16)
        }
    }
}
