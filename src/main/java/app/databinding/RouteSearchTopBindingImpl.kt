/*
 * Binds a RouteSearchTopViewModel to a route search screen made of a top app bar, a saved-route
 * badge, a scrolling list of condition rows with a route spot list, and map controls (compass,
 * vicsTime button, scale with zoom). Each observable the view model exposes is registered under a
 * local id, and a change to id n sets bit 1<<n in mDirtyFlags. setViewModel sets 0x8000 and
 * invalidateAll sets 0x10000. executeBindings takes and clears those flags, reads only the values
 * whose bits are set and pushes them into the views. Clicks reach the view model through cached
 * Function0 wrappers that are re-pointed at the current model on every view-model rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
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
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.naviparts.view.map.widget.compose.CompassButtonView
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView
import com.sysazo.naviparts.view.map.widget.compose.VicsTimeButtonView
import app.callback.ClickListener
import app.trafficmap.compose.bindClickListener
import app.trafficmap.compose.bindIconDrawable
import app.trafficmap.compose.bindSubText
import app.trafficmap.compose.bindText
import app.trafficmap.compose.bindWithDivider
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ZoomButtonViewModel
import app.compose.bindVicsTimeClick
import app.compose.bindZoomInClick
import app.compose.bindZoomOutClick
import app.bike.ui.TopBarAction
import app.bike.ui.setOnClickButton
import java.util.Date
import app.ui.binding.setVisible

/**
 * Slot indices are fixed. The parent receives slots 14, 6, 15, 3, 4, 12, 10, 7, 5, 1, 11 and 13 in
 * the order of its view parameters, and the init block takes slots 0, 2, 8, 9 and 16. A cast to
 * the wrong view type throws ClassCastException.
 */
class RouteSearchTopBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : RouteSearchTopBinding(
    bindingComponent,
    root,
    bindings[14] as CompassButtonView,
    bindings[6] as RecyclerView,
    bindings[15] as VicsTimeButtonView,
    bindings[3] as RouteSearchTopSavedRouteBadgeView,
    bindings[4] as NestedScrollView,
    bindings[12] as TextButtonMainHighFilledView,
    bindings[10] as IconWithTextListItemView,
    bindings[7] as IconWithTextListItemView,
    bindings[5] as MaterialButton,
    bindings[1] as ScalableTitleTopAppBarView,
    bindings[11] as WebViewLayout,
    bindings[13] as MapScaleView
), ClickListener.ClickHandler {

    /**
     * The eight listener fields are created lazily in executeBindings and then kept. Each view
     * goes on receiving the same wrapper instance, and only the wrapper's value is swapped to the
     * current view model.
     */
    var mClickRouteSearchViewModel: RouteSearchClickListener? = null
    var mOpenConditionViewModel: SearchConditionClickListener? = null
    var mOpenSectionRouteTypeSpecifyViewModel: SectionRouteTypeClickListener? = null
    var mClickVicsTimeViewModel: VicsTimeClickListener? = null
    var mOpenSettingViewModel: OtherSearchConditionClickListener? = null
    var mZoomOutViewModel: ZoomOutListener? = null
    var mZoomInViewModel: ZoomInListener? = null
    var mClickSearchTimeViewModel: SearchTimeClickListener? = null
    /**
     * Bits 0x1 to 0x4000 mark the observables with local ids 0 to 14, 0x8000 marks a new view
     * model and 0x10000 a full rebind. The start value of -1 makes hasPendingBindings true until
     * the init block replaces it with 0x10000.
     */
    var mDirtyFlags = -1L
    /**
     * These three views are not exposed by the parent binding, so they are taken here from slots
     * 2, 8 and 9.
     */
    val topShadowLayout: CardView
    val changeDisplacementItem: IconWithTextListItemView
    val changeSectionPriorityItem: IconWithTextListItemView
    /**
     * The saved-route badge gets this as its clear action in the full-rebind pass. It reads
     * this.viewModel at tap time, so it follows later setViewModel calls.
     */
    val clearSavedRouteCallback: () -> Unit
    /**
     * Wraps this binding, as a ClickListener.ClickHandler, with source id 2. It is attached to
     * actionButton in the full-rebind pass and ends in onClick.
     */
    val swapAllCallback: ClickListener

    /**
     * Clears the tag of each bound view and tags the root before invalidateAll. The first
     * executeBindings then runs with only 0x10000 set, and that bit opens every section.
     */
    init {
        // The settings row is only mapped, it has no bindings of its own
        bindings[16] as LinearLayout
        compassButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        topShadowLayout = bindings[2] as CardView
        topShadowLayout.tag = null
        changeDisplacementItem = bindings[8] as IconWithTextListItemView
        changeDisplacementItem.tag = null
        changeSectionPriorityItem = bindings[9] as IconWithTextListItemView
        changeSectionPriorityItem.tag = null
        recyclerView.tag = null
        vicsTimeButton.tag = null
        savedRouteBadge.tag = null
        scrollView.tag = null
        searchButton.tag = null
        firstListItem.tag = null
        secondListItem.tag = null
        actionButton.tag = null
        topAppBar.tag = null
        webViewLayout.tag = null
        mapScale.tag = null
        setRootTag(root)
        // The lambda defers to onClearSavedRouteClick, so the view model is looked up when the
        // badge is tapped, not when the binding is built.
        clearSavedRouteCallback = { onClearSavedRouteClick() }
        swapAllCallback = ClickListener(this, 2)
        // Schedules the first bind. Every section mask in executeBindings contains 0x10000, so all
        // views get their initial values from this one bit.
        invalidateAll()
    }

    /**
     * mapBindings walks the root and fills 17 slots. It uses sViewsWithIds to place the settings
     * row in slot 16.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds)
    )

    /**
     * Returns true whenever any dirty bit is set, including the -1 start value. The flags are read
     * under the same lock the writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags rather than adding to them. 0x10000 alone is enough because every section
     * mask in executeBindings contains it, so the next pass re-reads and re-applies everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000L
        }
        requestRebind()
    }

    /**
     * Dispatches on the local id given to updateRegistration in executeBindings, so the ids here
     * and there must stay in step. Id n maps to dirty bit 1<<n: for example id 6 (basis) gives
     * 0x40 and id 11 (scrollOffset) gives 0x800. A return of true asks for a rebind, and unknown
     * ids return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeDateText(observable as ObservableField<*>?, fieldId)
            1 -> onChangeIsPrediction(observable as ObservableBoolean?, fieldId)
            2 -> onChangeIsSavedRouteEdited(observable as ObservableBoolean?, fieldId)
            3 -> onChangeCurrentSavedRoute(observable as ObservableField<*>?, fieldId)
            4 -> onChangeVehicleSettingSummary(observable as ObservableField<*>?, fieldId)
            5 -> onChangeIsSectionRouteTypeSpecified(observable as ObservableBoolean?, fieldId)
            6 -> onChangeBasis(observable as ObservableField<*>?, fieldId)
            7 -> onChangeIsMapMode(observable as ObservableBoolean?, fieldId)
            8 -> onChangeTopBarNavigation(observable as ObservableField<*>?, fieldId)
            9 -> onChangeRouteSpotViewModels(observable as LiveData<*>?, fieldId)
            10 -> onChangeShouldShowTopBarShadow(observable as ObservableBoolean?, fieldId)
            11 -> onChangeScrollOffset(observable as ObservableField<*>?, fieldId)
            12 -> onChangeTopBarActions(observable as ObservableField<*>?, fieldId)
            13 -> onChangeVicsTime(observable as ObservableField<*>?, fieldId)
            14 -> onChangeVicsTimeEnabled(observable as ObservableBoolean?, fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0, the whole-value change, sets the bit; any other field id returns false and
     * schedules nothing. Bit 0x1 is in the basis mask 0x18041, so a new date text also re-runs the
     * basis choice and rebuilds the search time row.
     */
    private fun onChangeDateText(observable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 re-reads isPrediction and updates only the vicsTime button's prediction flag.
     */
    private fun onChangeIsPrediction(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 refreshes only the badge's edited state.
     */
    private fun onChangeIsSavedRouteEdited(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 refreshes the badge's visibility and its title together, since both come from the
     * same saved-route read.
     */
    private fun onChangeCurrentSavedRoute(observable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 reformats the vehicle setting summary that is shown as the displacement row's sub
     * text.
     */
    private fun onChangeVehicleSettingSummary(observable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 updates the checked state of the section priority row.
     */
    private fun onChangeIsSectionRouteTypeSpecified(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 re-reads the time basis, which decides between departure and arrival wording for
     * the search time row.
     */
    private fun onChangeBasis(observable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80 switches the visibility of several views at once between map mode and list mode.
     */
    private fun onChangeIsMapMode(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100 updates the top app bar's navigation action.
     */
    private fun onChangeTopBarNavigation(observable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x200 comes from the LiveData registration rather than an Observable one, and leads to
     * setItems on the recycler view.
     */
    private fun onChangeRouteSpotViewModels(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x400 shows or hides the shadow card under the top bar.
     */
    private fun onChangeShouldShowTopBarShadow(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x800 updates the top bar's scroll offset.
     */
    private fun onChangeScrollOffset(observable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1000 updates the top bar's action items.
     */
    private fun onChangeTopBarActions(observable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2000 updates the time shown by the vicsTime button.
     */
    private fun onChangeVicsTime(observable: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4000 enables or disables the vicsTime button.
     */
    private fun onChangeVicsTimeEnabled(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * Handles clicks from swapAllCallback. sourceId is not checked, so every click routed here
     * calls swapAll. A click while there is no view model does nothing.
     */
    override fun onClick(view: View, sourceId: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.swapAll()
        }
    }

    /**
     * Public so that the clearSavedRouteCallback lambda can call it. Without a view model the tap
     * is ignored.
     */
    fun onClearSavedRouteClick() {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.onClickClearSavedRoute()
        }
    }

    /**
     * Stores the new model before raising bit 0x8000, which is part of every section mask. The
     * next pass therefore re-reads all observables and moves each registration to the new model's
     * objects.
     */
    override fun setViewModel(viewModel: RouteSearchTopViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving while views are being set
     * marks fresh bits and causes another pass instead of being lost. The first phase reads values
     * into locals, each gated by 0x18000 plus one observable bit. The second phase applies each
     * value to the views under the same mask.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var hasCurrentSavedRoute = false
        var sectionRouteTypeSpecified = false
        var notMapMode = false
        var shouldShowTopBarShadow = false
        var savedRouteEdited = false
        var savedRouteTitle: String? = null
        var sectionRouteTypeClick: SectionRouteTypeClickListener? = null
        var mapCompassViewModel: MapDirectionViewModel? = null
        var searchTimeClick: SearchTimeClickListener? = null
        var routeSearchClick: RouteSearchClickListener? = null
        var zoomControllerViewModel: ZoomButtonViewModel? = null
        var vicsTimeEnabled = false
        var zoomOutListener: ZoomOutListener? = null
        var zoomInListener: ZoomInListener? = null
        var vicsTimeClick: VicsTimeClickListener? = null
        var otherSearchConditionClick: OtherSearchConditionClickListener? = null
        var vicsTime: Date? = null
        var basisStart = false
        var scrollOffset = 0.0f
        var topBarNavigation: TopBarAction? = null
        var topBarActions: List<TopBarAction>? = null
        var prediction = false
        var searchConditionClick: SearchConditionClickListener? = null
        var scrollListener: View.OnScrollChangeListener? = null
        var routeSpotViewModels: LiveData<List<RouteSpotViewModel>>? = null
        var vehicleSettingSummaryText: String? = null
        var mapMode = false

        // 0x1ffff covers every stored input bit. 0x20000 and 0x40000 are not among the stored
        // flags; the basis step below adds them only to this local copy.
        if ((dirtyFlags and 0x1ffffL) != 0L) {
            // Runs only for a new view model or a full rebind. Each wrapper is created once and
            // then re-pointed at the current model. The zoom controller, compass model and scroll
            // listener are read only here, so they are refreshed only by setViewModel or
            // invalidateAll.
            if ((dirtyFlags and 0x18000L) != 0L && viewModel != null) {
                var routeSearchListener = this.mClickRouteSearchViewModel
                if (routeSearchListener == null) {
                    routeSearchListener = RouteSearchClickListener()
                    this.mClickRouteSearchViewModel = routeSearchListener
                }
                routeSearchListener.value = viewModel
                routeSearchClick = routeSearchListener
                zoomControllerViewModel = viewModel.zoomControllerViewModel
                var searchConditionListener = this.mOpenConditionViewModel
                if (searchConditionListener == null) {
                    searchConditionListener = SearchConditionClickListener()
                    this.mOpenConditionViewModel = searchConditionListener
                }
                searchConditionListener.value = viewModel
                searchConditionClick = searchConditionListener
                scrollListener = viewModel.scrollListener
                var sectionRouteTypeListener = this.mOpenSectionRouteTypeSpecifyViewModel
                if (sectionRouteTypeListener == null) {
                    sectionRouteTypeListener = SectionRouteTypeClickListener()
                    this.mOpenSectionRouteTypeSpecifyViewModel = sectionRouteTypeListener
                }
                sectionRouteTypeListener.value = viewModel
                sectionRouteTypeClick = sectionRouteTypeListener
                var vicsTimeListener = this.mClickVicsTimeViewModel
                if (vicsTimeListener == null) {
                    vicsTimeListener = VicsTimeClickListener()
                    this.mClickVicsTimeViewModel = vicsTimeListener
                }
                vicsTimeListener.value = viewModel
                vicsTimeClick = vicsTimeListener
                var otherSearchConditionListener = this.mOpenSettingViewModel
                if (otherSearchConditionListener == null) {
                    otherSearchConditionListener = OtherSearchConditionClickListener()
                    this.mOpenSettingViewModel = otherSearchConditionListener
                }
                otherSearchConditionListener.value = viewModel
                otherSearchConditionClick = otherSearchConditionListener
                mapCompassViewModel = viewModel.mapCompassViewModel
                var zoomOut = this.mZoomOutViewModel
                if (zoomOut == null) {
                    zoomOut = ZoomOutListener()
                    this.mZoomOutViewModel = zoomOut
                }
                zoomOut.value = viewModel
                zoomOutListener = zoomOut
                var zoomIn = this.mZoomInViewModel
                if (zoomIn == null) {
                    zoomIn = ZoomInListener()
                    this.mZoomInViewModel = zoomIn
                }
                zoomIn.value = viewModel
                zoomInListener = zoomIn
                var searchTimeListener = this.mClickSearchTimeViewModel
                if (searchTimeListener == null) {
                    searchTimeListener = SearchTimeClickListener()
                    this.mClickSearchTimeViewModel = searchTimeListener
                }
                searchTimeListener.value = viewModel
                searchTimeClick = searchTimeListener
            }
            // updateRegistration also runs when the view model is null, which drops the old
            // registration for id 1; prediction then stays false.
            if ((dirtyFlags and 0x18002L) != 0L) {
                val observe = viewModel?.isPrediction
                updateRegistration(1, observe)
                if (observe != null) {
                    prediction = observe.get()
                }
            }
            if ((dirtyFlags and 0x18004L) != 0L) {
                val observe = viewModel?.isSavedRouteEdited
                updateRegistration(2, observe)
                if (observe != null) {
                    savedRouteEdited = observe.get()
                }
            }
            // A null route, or a null view model, leaves the title null and hides the badge in the
            // apply phase.
            if ((dirtyFlags and 0x18008L) != 0L) {
                val observe = viewModel?.currentSavedRoute
                updateRegistration(3, observe)
                val currentSavedRoute: MyRoute? = observe?.get()
                if (currentSavedRoute != null) {
                    savedRouteTitle = currentSavedRoute.title
                }
                hasCurrentSavedRoute = currentSavedRoute != null
            }
            // The formatter is called even when there is no summary, so it receives null and
            // decides the text for that case itself.
            if ((dirtyFlags and 0x18010L) != 0L) {
                val observe = viewModel?.vehicleSettingSummary
                updateRegistration(4, observe)
                val summary: RouteSettingUseCase.VehicleSettingSummary? = observe?.get()
                vehicleSettingSummaryText = VehicleSettingSummaryFormatter.format(root.context, summary)
            }
            if ((dirtyFlags and 0x18020L) != 0L) {
                val observe = viewModel?.isSectionRouteTypeSpecified
                updateRegistration(5, observe)
                if (observe != null) {
                    sectionRouteTypeSpecified = observe.get()
                }
            }
            // The mask includes 0x1 as well as 0x40, so either a new basis or a new date text
            // lands here. A basis of START gives basisStart true and adds 0x40000; any other
            // value, or null, adds 0x20000.
            val basisFlags = dirtyFlags and 0x18041L
            if (basisFlags != 0L) {
                val observe = viewModel?.basis
                updateRegistration(6, observe)
                val basis: RouteTimeBasis? = observe?.get()
                basisStart = basis == RouteTimeBasis.START
                if (basisFlags != 0L) {
                    // 0x40000 selects the departure text, 0x20000 the arrival text
                    if (basisStart) {
                        dirtyFlags = dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000L
                    }
                }
            }
            // With no isMapMode observable, mapMode stays false and notMapMode becomes true, so
            // the list layout shows.
            if ((dirtyFlags and 0x18080L) != 0L) {
                val observe = viewModel?.isMapMode
                updateRegistration(7, observe)
                if (observe != null) {
                    mapMode = observe.get()
                }
                notMapMode = !mapMode
            }
            if ((dirtyFlags and 0x18100L) != 0L) {
                val observe = viewModel?.topBarNavigation
                updateRegistration(8, observe)
                if (observe != null) {
                    topBarNavigation = observe.get()
                }
            }
            // The LiveData object itself is kept for setItems; its current value is not stored
            // here.
            if ((dirtyFlags and 0x18200L) != 0L) {
                routeSpotViewModels = viewModel?.routeSpotViewModels
                updateLiveDataRegistration(9, routeSpotViewModels)
                if (routeSpotViewModels != null) {
                    routeSpotViewModels.value
                }
            }
            if ((dirtyFlags and 0x18400L) != 0L) {
                val observe = viewModel?.shouldShowTopBarShadow
                updateRegistration(10, observe)
                if (observe != null) {
                    shouldShowTopBarShadow = observe.get()
                }
            }
            // A null offset, or no observable, is bound as 0.
            if ((dirtyFlags and 0x18800L) != 0L) {
                val observe = viewModel?.scrollOffset
                updateRegistration(11, observe)
                val offset: Float? = observe?.get()
                scrollOffset = offset ?: 0.0f
            }
            // topBarActions stays null when there is no observable or its value is null.
            if ((dirtyFlags and 0x19000L) != 0L) {
                val observe = viewModel?.topBarActions
                updateRegistration(12, observe)
                if (observe != null) {
                    topBarActions = observe.get()
                }
            }
            if ((dirtyFlags and 0x1a000L) != 0L) {
                val observe = viewModel?.vicsTime
                updateRegistration(13, observe)
                if (observe != null) {
                    vicsTime = observe.get()
                }
            }
            if ((dirtyFlags and 0x1c000L) != 0L) {
                val observe = viewModel?.vicsTimeEnabled
                updateRegistration(14, observe)
                if (observe != null) {
                    vicsTimeEnabled = observe.get()
                }
            }
        }
        // This step must come after the basis step, because only that step sets 0x20000 or 0x40000
        // in the local flags. The date text is registered here under id 0 and formatted into
        // exactly one of the two strings. With a basis of START, only departureText is built from
        // route_time_departure_at, and arriveText stays null.
        var departureText: String? = null
        var arriveText: String? = null
        if ((dirtyFlags and 0x60000L) != 0L) {
            val observe = viewModel?.dateText
            updateRegistration(0, observe)
            val dateText: String? = observe?.get()
            if ((dirtyFlags and 0x40000L) != 0L) {
                departureText = this.secondListItem.resources.getString(R.string.route_time_departure_at, dateText)
            }
            if ((dirtyFlags and 0x20000L) != 0L) {
                arriveText = this.secondListItem.resources.getString(R.string.route_time_arrive_at, dateText)
            }
        }
        // Uses the same mask as the basis step, so searchTimeText is computed only when that step
        // ran, and then from whichever string it selected.
        val hasBasisChange = (dirtyFlags and 0x18041L) != 0L
        val searchTimeText = if (hasBasisChange) {
            if (basisStart) departureText else arriveText
        } else {
            null
        }
        // When the view model is null, every click local is null. The rows, the vicsTime button
        // and the zoom controls then get empty lambdas, while the search button, the compass
        // listener and model and the scroll listener receive null.
        if ((dirtyFlags and 0x18000L) != 0L) {
            this.compassButton.listener = viewModel
            this.compassButton.viewModel = mapCompassViewModel
            this.changeDisplacementItem.bindClickListener(searchConditionClick ?: {})
            this.changeSectionPriorityItem.bindClickListener(sectionRouteTypeClick ?: {})
            this.vicsTimeButton.bindVicsTimeClick(vicsTimeClick ?: {})
            this.scrollView.setOnScrollChangeListener(scrollListener)
            this.searchButton.setOnClickButton(routeSearchClick)
            this.firstListItem.bindClickListener(otherSearchConditionClick ?: {})
            this.secondListItem.bindClickListener(searchTimeClick ?: {})
            this.mapScale.stateSource = zoomControllerViewModel
            this.mapScale.bindZoomInClick(zoomInListener ?: {})
            this.mapScale.bindZoomOutClick(zoomOutListener ?: {})
        }
        // Map mode shows the compass, the vicsTime button and the scale, and makes the badge and
        // top bar transparent. List mode, among these views, shows only the scroll view.
        if ((dirtyFlags and 0x18080L) != 0L) {
            setVisible(this.compassButton, mapMode)
            setVisible(this.vicsTimeButton, mapMode)
            this.savedRouteBadge.setIsTransparentBackground(mapMode)
            setVisible(this.scrollView, notMapMode)
            this.topAppBar.transparentBackground = mapMode
            setVisible(this.mapScale, mapMode)
        }
        if ((dirtyFlags and 0x18400L) != 0L) {
            setVisible(this.topShadowLayout, shouldShowTopBarShadow)
        }
        // Runs only on invalidateAll and sets the fixed icons, labels, dividers and the clear and
        // swap click handlers. secondListItem gets its icon and divider here, but its text comes
        // only from the basis path.
        if ((dirtyFlags and 0x10000L) != 0L) {
            val changeDisplacementItemContext = this.changeDisplacementItem.context
            this.changeDisplacementItem.bindIconDrawable(AppCompatResources.getDrawable(changeDisplacementItemContext, R.drawable.vector_bike)!!)
            this.changeDisplacementItem.text = this.changeDisplacementItem.resources.getString(R.string.route_search_top_change_displacement)
            this.changeDisplacementItem.bindWithDivider(true)
            val changeSectionPriorityItemContext = this.changeSectionPriorityItem.context
            this.changeSectionPriorityItem.bindIconDrawable(AppCompatResources.getDrawable(changeSectionPriorityItemContext, R.drawable.vector_route_tab)!!)
            this.changeSectionPriorityItem.text = this.changeSectionPriorityItem.resources.getString(R.string.route_search_top_change_section_priority)
            this.changeSectionPriorityItem.bindWithDivider(true)
            this.savedRouteBadge.setOnClickClear(this.clearSavedRouteCallback)
            this.searchButton.iconDrawable = AppCompatResources.getDrawable(this.searchButton.context, R.drawable.vector_directions)
            this.searchButton.buttonText = this.searchButton.resources.getString(R.string.route_search_search_button)
            val openConditionContext = this.firstListItem.context
            this.firstListItem.bindIconDrawable(AppCompatResources.getDrawable(openConditionContext, R.drawable.vector_search_condition)!!)
            this.firstListItem.text = this.firstListItem.resources.getString(R.string.route_search_top_change_condition)
            this.firstListItem.bindWithDivider(true)
            val clickSearchTimeContext = this.secondListItem.context
            this.secondListItem.bindIconDrawable(AppCompatResources.getDrawable(clickSearchTimeContext, R.drawable.vector_schedule)!!)
            this.secondListItem.bindWithDivider(true)
            // actionButton is wired through swapAllCallback, so taps end in onClick and then
            // swapAll.
            this.actionButton.setOnClickListener(this.swapAllCallback)
            this.topAppBar.title = this.topAppBar.resources.getString(R.string.route_search_title)
            this.webViewLayout.setEnableZoom(false)
        }
        if ((dirtyFlags and 0x18010L) != 0L) {
            this.changeDisplacementItem.bindSubText(vehicleSettingSummaryText)
        }
        if ((dirtyFlags and 0x18020L) != 0L) {
            this.changeSectionPriorityItem.setChecked(sectionRouteTypeSpecified)
        }
        // Guarded separately because the LiveData can be null even when its bit is set.
        if ((dirtyFlags and 0x18200L) != 0L) {
            if (routeSpotViewModels != null) setItems(this.recyclerView, routeSpotViewModels)
        }
        if ((dirtyFlags and 0x18002L) != 0L) {
            this.vicsTimeButton.prediction = prediction
        }
        if ((dirtyFlags and 0x1a000L) != 0L) {
            this.vicsTimeButton.vicsTime = vicsTime
        }
        if ((dirtyFlags and 0x1c000L) != 0L) {
            this.vicsTimeButton.vicsTimeEnabled = vicsTimeEnabled
        }
        // Visibility and title come from one saved-route read, so a hidden badge also has its
        // title set to null.
        if ((dirtyFlags and 0x18008L) != 0L) {
            setVisible(this.savedRouteBadge, hasCurrentSavedRoute)
            this.savedRouteBadge.setTitle(savedRouteTitle)
        }
        if ((dirtyFlags and 0x18004L) != 0L) {
            this.savedRouteBadge.setIsEdited(savedRouteEdited)
        }
        // Same mask as the basis step, so the row text is set only in a pass where searchTimeText
        // was computed.
        if (hasBasisChange) {
            this.secondListItem.bindText(searchTimeText)
        }
        if ((dirtyFlags and 0x18800L) != 0L) {
            this.topAppBar.scrollOffsetPx = scrollOffset
        }
        if ((dirtyFlags and 0x18100L) != 0L) {
            this.topAppBar.navigationAction = topBarNavigation
        }
        // A null list leaves the previous action items in place.
        if ((dirtyFlags and 0x19000L) != 0L) {
            if (topBarActions != null) {
                this.topAppBar.actionItems = topBarActions
            }
        }
    }

    /**
     * Each wrapper turns a no-argument function call into a call on the stored view model. value
     * is set in executeBindings before the wrapper is handed to a view, and only when a view model
     * exists. Invoking a wrapper while value is still null throws NullPointerException.
     */
    class SectionRouteTypeClickListener : Function0<Unit> {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickSectionRouteTypeSpecify()
        }
    }

    /**
     * Passed to searchButton through setOnClickButton; forwards to onClickRouteSearch.
     */
    class RouteSearchClickListener : Function0<Unit> {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickRouteSearch()
        }
    }

    /**
     * Bound to changeDisplacementItem, the row whose sub text shows the vehicle setting summary.
     */
    class SearchConditionClickListener : Function0<Unit> {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickSearchCondition()
        }
    }

    /**
     * Bound to secondListItem, the row whose text shows the departure or arrival time.
     */
    class SearchTimeClickListener : Function0<Unit> {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickSearchTime()
        }
    }

    /**
     * Bound to firstListItem, whose fixed label is set in the full-rebind pass.
     */
    class OtherSearchConditionClickListener : Function0<Unit> {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickOtherSearchCondition()
        }
    }

    /**
     * Given to the vicsTime button through bindVicsTimeClick.
     */
    class VicsTimeClickListener : Function0<Unit> {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.onClickVicsTime()
        }
    }

    /**
     * Given to the scale view's zoom-in click. ZoomOutListener mirrors it for zoom-out on the same
     * view.
     */
    class ZoomInListener : Function0<Unit> {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.zoomIn()
        }
    }

    class ZoomOutListener : Function0<Unit> {
        var value: RouteSearchTopViewModel? = null

        override fun invoke() {
            value!!.zoomOut()
        }
    }

    /**
     * Maps the settings row id to slot 16, the last of the 17 slots, so mapBindings stores the row
     * even though no expression binds it.
     */
    companion object {
        val sViewsWithIds = SparseIntArray().apply { put(R.id.route_search_top_setting, 16) }
    }

}
