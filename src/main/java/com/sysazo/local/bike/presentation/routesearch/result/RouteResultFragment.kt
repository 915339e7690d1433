/*
 * Shows route search results in a bottom-sheet fragment and serves as the navigator for a lazily
 * built RouteResultViewModel, turning its calls into dialogs, navigation actions, map camera moves
 * and snackbars. View model flows and saved-state results from other destinations are observed
 * from onViewCreated; each emission rebinds the tunnel avoidance, avoidance detail or wind
 * disaster views from current view model values. Map padding and the positions of the scale and
 * vicsTime views are derived from the bottom sheet state, orientation and dimension resources. A
 * web view for feature road details is created on demand, tracked in one nullable field and torn
 * down only through closeFeatureRoadDetail. Two flags set before leaving the screen decide whether
 * onResume applies an arranged route or re-runs the search.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import app.analytics.logSelectContent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import appstore.NavUrl
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import billing.PurchaseManager as BillingManager
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.MyRouteCoordinates
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.opinion.RouteOpinionData
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.route.ChargeDetailData
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.result.RouteResultFromType
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnChangeToTrackingModeHandler
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetFragment
import com.sysazo.local.bike.presentation.map.definedregulation.MapDefinedRegulationDialog
import com.sysazo.local.bike.presentation.map.sapa.MapSapaDetailDialog
import com.sysazo.local.bike.presentation.map.sapa.MapSapaDetailDialogCallback
import com.sysazo.local.bike.presentation.map.trafficcongestion.MapTrafficCongestionDialog
import com.sysazo.local.bike.presentation.map.trafficregulation.MapTrafficRegulationDialog
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditMode
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteRegisterDraftHolder
import com.sysazo.local.bike.presentation.soldavo.SoldaVoDialog
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfoList
import com.sysazo.local.bike.presentation.routesearch.result.tab.AbstractRouteTabViewModel
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopSavedRouteHolder
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.BackScreenDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.logInWebViewArgsIfGuest
import com.sysazo.local.bike.presentation.webview.dialog.FixedSizeWebViewDialog
import com.sysazo.local.bike.presentation.webview.dialog.WebViewDialog
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingNavigator
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.databinding.CheckBoxItemBinding
import app.databinding.CheckBoxTextBinding
import androidx.databinding.DataBindingUtil
import app.databinding.RouteResultBindingBase
import app.databinding.RouteTabBinding
import device.getUniversallyUniqueId
import app.util8.configureDialogTheme as applyDefaultStyle
import app.util8.getArgumentsOrEmpty
import app.util8.disposeComposeViews
import app.util8.bindToLifecycle as dismissOnDestroy
import app.util8.getThemeColor
import app.util8.isLandscape
import app.util8.launchInRepeatOnLifecycle
import app.util8.getSavedStateValue as liveResult
import extension.maxWidthIfNeed
import app.util8.openUrl
import extension.screenHeight
import extension.screenWidth
import app.util8.show
import app.util8.showComposeDialog
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack
import app.util8.getStatusBarHeight
import app.util8.toCoord
import app.util8.toast
import app.routesearch.RouteSearchSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.util4.CameraOptions
import app.util4.LetteringMargin
import region.MapRegion
import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterStartDialog
import app.util4.MapMargin as NTPadding
import app.util4.CameraOptions as RegionOption
import app.util4.MapMargin as RegionPadding
import app.carlocation.RouteArgs
import org.kodein.di.generic.instance
import navi.RouteSectionType
import app.ui.binding.setBottomMarginPx as setViewBottomMargin
import java.util.Date

/**
 * The route summary layout is the view driven by the bottom sheet behaviour, and the implemented
 * interfaces let the view model and the map layer call back into this fragment for navigation,
 * dialogs and map framing.
 */
class RouteResultFragment : BottomSheetFragment<RouteResultBindingBase>(), RouteResultNavigator,
    ReserveParkingNavigator, OnContentsPageHandler, OnChangeToTrackingModeHandler,
    OnMapEventHandlerDelegator {

    /**
     * Activity-scoped view model; its bottomInset feeds the half-expanded height math, and it also
     * sends logs and reaches the activity for the loading indicator and badge refresh.
     */
    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * Activity-scoped holder that onCreate clears unless the screen was opened from
     * RouteSearchTop.
     */
    private val routeSearchTopSavedRouteHolder: RouteSearchTopSavedRouteHolder by activityViewModels()

    internal val routeSettingUseCase: RouteSettingUseCase by instance()

    internal val appSettingUseCase: ApplicationSettingUseCase by instance()

    internal val billingManager: BillingManager by instance()

    /**
     * Filled just before navigating to the route edit screen, so that screen can pick up
     * coordinates, priority and route result that are not passed as navigation arguments.
     */
    private val myRouteRegisterDraftHolder: MyRouteRegisterDraftHolder by instance()

    private val appUrls: AppUrls by instance()

    private val requestHeader: RequestHeader by instance()

    /**
     * Navigator handed to the feature road detail WebViewLayoutViewModel; it routes page requests
     * back into this fragment and closes the sheet once the page leaves a feature road detail URL.
     */
    private val featureRoadDetailWebViewNavigator = object : WebViewNavigator {
        override fun loadUrl(url: String?) {
            featureRoadDetailWebViewLayout?.load(url)
        }

        override fun execDeviceAction(url: String) {
            // Close and backward device tags are checked before general device action parsing, so
            // they always close the sheet instead of being dispatched. Closing is posted to the
            // view, so the web view layout is not destroyed while it is still inside its own
            // callback.
            if (isFeatureRoadDetailCloseTag(url)) {
                view?.post { closeFeatureRoadDetail() }
                return
            }
            // A back-screen action closes the sheet, any other device action runs against this
            // fragment and the map state controller, and an unrecognised URL (null item) is
            // ignored.
            val deviceActionItem = DeviceActionAnalyzer.createDeviceActionItem(url)
            when (deviceActionItem) {
                is BackScreenDeviceActionItem -> view?.post { closeFeatureRoadDetail() }
                is DeviceActionItem -> deviceActionItem
                    .invoke(this@RouteResultFragment, mapStateController)
                null -> Unit
            }
        }

        override fun backPage() = Unit

        // Title updates act as a page-change signal: only pages whose URL starts with http are
        // checked, and the sheet closes when that page is not a feature road detail URL. A null or
        // non-http URL returns early and leaves the sheet open.
        override fun setTitle(title: String) {
            val currentUrl = featureRoadDetailWebViewLayout?.currentPageUrl?.takeIf { it.startsWith(HTTP_URL_PREFIX) }
                ?: return
            if (!isFeatureRoadDetailUrl(currentUrl)) {
                view?.post { closeFeatureRoadDetail() }
            }
        }
    }

    /**
     * Built on first access by RouteResultViewModelInitializer, which receives this fragment for
     * both of its parameters; createFragmentBinding is the first access during view creation.
     */
    private val viewModel: RouteResultViewModel by lazy(RouteResultViewModelInitializer(this, this))

    /**
     * Set in createFragmentBinding and nulled in onDestroyView, so every later use goes through a
     * null check for callbacks that arrive without a view.
     */
    private var binding: RouteResultBindingBase? = null

    /**
     * Only the delete-route confirmation is kept here, so a second request dismisses the earlier
     * dialog before building a new one.
     */
    private var confirmDialog: MaterialDialog? = null

    /**
     * Read from the navigation arguments in onCreate; touching it earlier throws. GAS_PRICE_MAP
     * changes how the screen exits and which markers are cleared.
     */
    lateinit var fromType: RouteResultFromType

    /**
     * True only while createRouteSummaryTabs adds tabs, so the automatic selection of the first
     * added tab is not reported to the view model as a user choice.
     */
    private var duringAddTabItem = false

    /**
     * Set by showRouteArrange before leaving; onResume consumes it once to clear the route overlay
     * and apply the arranged route.
     */
    private var isApplyArrangedRouteOnResume = false

    /**
     * Set before opening screens whose result can change the route; onResume then clears the
     * overlay, re-runs the search and resets the flag.
     */
    private var isResearchOnResume = false

    /**
     * Non-null only while the feature road detail sheet is open; its presence also drives sheet
     * visibility and takes first place in onBackPressed.
     */
    private var featureRoadDetailWebViewLayout: WebViewLayout? = null

    override fun createFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): RouteResultBindingBase {
        // The view model must know the orientation before it is bound so layout expressions see
        // it, and the binding field must be set before the bind helpers run because each one reads
        // that field rather than the local.
        val binding = DataBindingUtil.inflate<RouteResultBindingBase>(
            inflater,
            R.layout.fragment_route_result,
            container,
            attachToParent
        )
        viewModel.isLandscape = isLandscape()
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        this.binding = binding
        bindTunnelAvoidanceViews()
        bindAvoidanceDetailViews()
        bindWindDisasterViews()
        bindFeatureRoadDetailSheet()
        // When the avoidance detail was already open before this view was created, the refit is
        // posted so it runs after the first layout pass gives the sheet a height.
        if (viewModel.isAvoidanceDetailShown.get()) {
            binding.root.post { viewModel.refitAvoidanceDetail() }
        }
        return binding
    }

    override fun getBottomSheet(binding: RouteResultBindingBase): View {
        return binding.routeSummary.root
    }

    /**
     * Delegates to the binding extension below; without a view there are no tabs to rebuild, so
     * nothing happens.
     */
    override fun setupRouteSummaryTabs() {
        binding?.let { it.setupRouteSummaryTabs() }
    }

    /**
     * Converts a dimension resource into equal padding on all four sides; a missing resource or a
     * detached fragment yields zero padding.
     */
    private fun NTPadding(id: Int): NTPadding {
        return NTPadding(dimensionPixelSize(id).toFloat())
    }

    private fun NTPadding(padding: Float): NTPadding {
        return NTPadding(padding, padding, padding, padding)
    }

    /**
     * Copies the current avoidance detail state and reattaches click callbacks; called at creation
     * and on every avoidanceDetailState emission, so the sheet always shows the latest value. A
     * layout without avoidanceSheet skips this.
     */
    private fun bindAvoidanceDetailViews() {
        val binding = binding ?: return
        binding.avoidanceSheet?.apply {
            state = viewModel.avoidanceDetailState.value
            onClickPrevious = { viewModel.onClickAvoidanceDetailPrevious() }
            onClickNext = { viewModel.onClickAvoidanceDetailNext() }
            onClickClose = { viewModel.onClickAvoidanceDetailClose() }
            onClickAvoid = { viewModel.onClickAvoidanceDetailAvoid() }
            onClickDetail = { viewModel.onClickAvoidanceDetailInfo() }
        }
    }

    /**
     * Visibility follows whether a web view layout exists. While the detail is open the avoidance
     * sheet is made INVISIBLE rather than GONE, so it keeps its laid-out height, which the
     * avoidance map framing reads.
     */
    private fun bindFeatureRoadDetailSheet() {
        val webViewLayout = featureRoadDetailWebViewLayout
        val isVisible = webViewLayout != null
        binding?.featureRoadDetailSheet?.apply {
            webView = webViewLayout
            visibility = if (isVisible) View.VISIBLE else View.GONE
            onDismiss = { closeFeatureRoadDetail() }
        }
        binding?.avoidanceSheet?.visibility =
            if (isVisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Rebinds both tunnel avoidance views from the current view model values; each of the three
     * tunnel flows triggers this whole rebind, not only the part that changed.
     */
    private fun bindTunnelAvoidanceViews() {
        val binding = binding ?: return
        binding.tunnelAvoidanceBanner?.apply {
            state = viewModel.tunnelAvoidanceState.value
            onClickAvoid = { viewModel.startRouteSearchWithTunnelAvoidance() }
            onClickCancel = { viewModel.cancelTunnelAvoidance() }
            onClickClose = { viewModel.dismissTunnelAvoidanceBanner() }
        }
        binding.tunnelAvoidanceReopenButton?.apply {
            isButtonVisible = viewModel.isTunnelAvoidanceReopenButtonVisible.value
            isAvoiding = viewModel.isTunnelAvoidanceReopenButtonAvoiding.value
            onClick = { viewModel.reopenTunnelAvoidanceBanner() }
        }
    }

    /**
     * Copies the wind disaster detail state and reattaches its close and wind-speed-help
     * callbacks; layouts without the sheet skip it.
     */
    private fun bindWindDisasterViews() {
        val binding = binding ?: return
        binding.windDisasterDetailSheet?.apply {
            state = viewModel.windDisasterDetailState.value
            onClickClose = { viewModel.closeWindDisasterDetail() }
            onClickWindSpeedHelp = { viewModel.onClickWindSpeedHelp() }
        }
    }

    /**
     * Only a RouteSearchTop caller keeps the saved route holder; any other entry clears it and
     * resets the preferred tourism road ids to an empty list.
     */
    private fun clearSavedRouteHolderIfNotFromRouteSearchTop() {
        val from = RouteResultFragmentArgs.fromBundle(getArgumentsOrEmpty()).param
        if (from is RouteSearchTop) return
        routeSearchTopSavedRouteHolder.clear()
        routeSearchTopSavedRouteHolder.preferredTourismRoadIds = emptyList()
    }

    /**
     * The field is nulled before rebinding, so the sheet hides and the avoidance sheet becomes
     * visible again; the lifecycle observer is removed before onDestroy so no further lifecycle
     * events reach the destroyed layout. A second call returns at once.
     */
    private fun closeFeatureRoadDetail() {
        val webViewLayout = featureRoadDetailWebViewLayout ?: return
        featureRoadDetailWebViewLayout = null
        bindFeatureRoadDetailSheet()
        lifecycle.removeObserver(webViewLayout)
        webViewLayout.onDestroy()
    }

    /**
     * Asks for confirmation first; only after OK is the back stack popped to the map destination
     * with map condition restoration.
     */
    private fun confirmCloseContentsPage() {
        showDeleteRouteConfirmDialog {
            popBackStackWithRestoreMapCondition(R.id.fragment_show_map)
        }
    }

    /**
     * Entries that are not RouteTabViewModel get no tab. addTab selects only the first tab
     * (tabCount is 0 then) while duringAddTabItem silences the listener. After the flag resets,
     * the tab whose view model isSelected is selected and reported: with three tabs and the second
     * selected, tab 0 is chosen silently, then selectTab(1) calls onTabSelected(1). When none is
     * selected, indexOfFirst gives -1 and getTabAt(-1) returns null, so nothing changes.
     */
    private fun createRouteSummaryTabs(
        routeTabViewModelList: List<AbstractRouteTabViewModel>,
        routeSummaryTabLayout: TabLayout
    ) {
        duringAddTabItem = true
        routeTabViewModelList.forEach { tabViewModel ->
            var newTab: TabLayout.Tab? = null
            when (tabViewModel) {
                is RouteTabViewModel -> {
                    newTab = routeSummaryTabLayout.newTab()
                    val tabBinding = DataBindingUtil.inflate<RouteTabBinding>(
                        layoutInflater,
                        R.layout.tab_route_summary,
                        null,
                        false
                    ).apply {
                        setViewModel(tabViewModel)
                    }
                    newTab.customView = tabBinding.root
                }
            }
            newTab?.let { routeSummaryTabLayout.addTab(it, routeSummaryTabLayout.tabCount == 0) }
        }
        duringAddTabItem = false
        val selectedIndex = routeTabViewModelList.indexOfFirst {
            (it as? RouteTabViewModel)?.isSelected?.get() ?: false
        }
        selectTab(selectedIndex)
        // Wait for the tabs to be laid out before scrolling to the selected one
        lifecycleScope.launch {
            delay(100)
            scrollTab(selectedIndex)
        }
    }

    /**
     * Half-expanded: halfExpandedRatio times (screen height minus bottom inset) plus the 8dp
     * margin, e.g. ratio 0.4, height 2000 and inset 100 give 760 plus the margin. Collapsed: peek
     * height plus the margin. Any other state returns null, and the caller then leaves the bottom
     * margin as it was.
     */
    private fun createVicsTimeMarginBottom(): Int? {
        return when {
            viewModel.bottomSheetState.get() == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                val activityHeight = activity?.screenHeight ?: 0
                (halfExpandedRatio * (activityHeight - rootActivityViewModel.bottomInset)).toInt() +
                    dimensionPixelSize(
                        R.dimen.contents_margin_8dp
                    )
            }
            viewModel.bottomSheetState.get() == BottomSheetBehavior.STATE_COLLAPSED -> {
                dimensionPixelSize(R.dimen.route_result_bottom_sheet_peek_height) +
                    dimensionPixelSize(
                        R.dimen.contents_margin_8dp
                    )
            }
            else -> null
        }
    }

    /**
     * Landscape always uses just the 8dp margin; portrait follows the same half-expanded and
     * collapsed rules as the vicsTime button, and other portrait states return null so the margin
     * is left unchanged.
     */
    private fun createZoomControllerMarginBottom(): Int? {
        return when {
            isLandscape() -> dimensionPixelSize(R.dimen.contents_margin_8dp)
            !isLandscape() && viewModel.bottomSheetState.get() ==
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                val activityHeight = activity?.screenHeight ?: 0
                (halfExpandedRatio * (activityHeight - rootActivityViewModel.bottomInset)).toInt() +
                    dimensionPixelSize(
                        R.dimen.contents_margin_8dp
                    )
            }
            !isLandscape() && viewModel.bottomSheetState.get() ==
                BottomSheetBehavior.STATE_COLLAPSED -> {
                dimensionPixelSize(R.dimen.route_result_bottom_sheet_peek_height) +
                    dimensionPixelSize(
                        R.dimen.contents_margin_8dp
                    )
            }
            else -> null
        }
    }

    private fun createZoomControllerMarginEnd(): Int {
        return dimensionPixelSize(R.dimen.contents_margin_8dp)
    }

    /**
     * Maps the caller parameter to the action that clears the route and returns there;
     * AfterBillingFromRouteSimulation goes to the map like GoHere. Any unlisted parameter gives
     * null, and onBackPressed then pops the back stack instead.
     */
    private fun findDirections(): NavDirections? {
        return when (viewModel.param) {
            is GoHere -> RouteResultFragmentDirections.clearRouteShowMap()
            is RouteSearchTop -> RouteResultFragmentDirections.clearRouteShowTop()
            is Detail -> RouteResultFragmentDirections.clearRouteShowDetail()
            is FeatureCourse -> RouteResultFragmentDirections.clearRouteShowFeatureCourse()
            is TouringRoadDetail ->
                RouteResultFragmentDirections.clearRouteShowTouringRoadDetail()
            is MyFolder -> RouteResultFragmentDirections.clearRouteShowMyFolder()
            is MyFolderList -> RouteResultFragmentDirections.clearRouteShowMyFolderList()
            is GroupDrive -> RouteResultFragmentDirections.clearRouteShowGroupDrive()
            is CategoryResult -> RouteResultFragmentDirections.clearRouteShowCategoryResult()
            is FenmeTiaTop -> RouteResultFragmentDirections.clearRouteShowFenmeTiaTop()
            is FenmeTiaResult -> RouteResultFragmentDirections.clearRouteShowFenmeTiaResult()
            is PhoneNumberResult -> RouteResultFragmentDirections.clearRouteShowPhoneNumberResult()
            is AfterBillingFromRouteSimulation ->
                RouteResultFragmentDirections.clearRouteShowMap()
            else -> null
        }
    }

    /**
     * Returns 0 when the fragment is not added, since reading resources would throw then, and 0
     * when the id is not found, so margin math falls back to zero instead of crashing.
     */
    private fun Fragment.dimension(id: Int): Float {
        if (!isAdded) return 0f
        return runCatching {
            resources.getDimension(id)
        }.getOrElse { tr ->
            when (tr) {
                is Resources.NotFoundException -> Log.getStackTraceString(tr)
            }
            0f
        }
    }

    /**
     * Integer-pixel counterpart of dimension with the same zero fallbacks for a detached fragment
     * or a missing resource.
     */
    private fun Fragment.dimensionPixelSize(id: Int): Int {
        if (!isAdded) return 0
        return runCatching {
            resources.getDimensionPixelSize(id)
        }.getOrElse { tr ->
            when (tr) {
                is Resources.NotFoundException -> Log.getStackTraceString(tr)
            }
            0
        }
    }

    /**
     * Sums several dimension resources; any missing one counts as 0.
     */
    private fun Fragment.sumDimension(vararg ids: Int): Float {
        return ids.map { dimension(it) }.sum()
    }

    /**
     * Ratio of (half-sheet height in px plus bottom inset) to screen height, e.g. (800 + 100) /
     * 2000 = 0.45. It falls back to 0.5 without a context or when the result is not strictly
     * between 0 and 1: a screen height of 0 gives Infinity or NaN, and both fail the range check.
     */
    override val halfExpandedRatio: Float
        get() {
            val infoHalfExpandedHeight = context?.resources
                ?.getDimensionPixelSize(R.dimen.route_result_bottom_sheet_half_height)
                ?: return 0.5f
            val activityHeight = activity?.screenHeight ?: 0
            return ((infoHalfExpandedHeight + rootActivityViewModel.bottomInset) / activityHeight.toFloat())
                .takeIf { 0f < it && it < 1f } ?: 0.5f
        }

    private fun isFeatureRoadDetailCloseTag(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme != DEVICE_TAG_SCHEME) return false

        val tag = uri.schemeSpecificPart
            .removePrefix("//")
            .substringBefore('?')
            .substringBefore('/')
        return tag in FEATURE_ROAD_DETAIL_CLOSE_TAGS
    }

    /**
     * True only when the second-to-last path segment is the feature road segment and the last one
     * parses as an integer: ".../touring-roads/123" matches, ".../touring-roads/abc" does not, and
     * paths with fewer than two segments never match.
     */
    private fun isFeatureRoadDetailUrl(url: String): Boolean {
        val pathSegments = Uri.parse(url).pathSegments
        if (pathSegments.size < 2) return false
        return pathSegments[pathSegments.size - 2] == FEATURE_ROAD_WEB_VIEW_SEGMENT &&
            pathSegments.last().toIntOrNull() != null
    }

    private fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /**
     * Writes the updated route into RouteSearchTop's saved state only when this screen came from
     * there. getBackStackEntry throws when that destination is not on the back stack; runCatching
     * turns that into null, so nothing is written.
     */
    private fun notifySavedRouteUpdatedToRouteSearchTop(myRoute: MyRoute) {
        if (viewModel.param !is RouteSearchTop) return
        runCatching {
            findNavController().getBackStackEntry(R.id.fragment_route_search_top)
        }.getOrNull()
            ?.savedStateHandle
            ?.set("NAV_RESULT_UPDATED_SAVED_ROUTE", myRoute)
    }

    /**
     * Every collector here is tied to viewLifecycleOwner, so they are set up again for each new
     * view and end with it.
     */
    private fun observeEvent() {
        viewModel.showSysazoAppStore.onEach {
            startActivity(NavUrl.SYSAZO.toViewIntent(appUrls.baseUrl))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showWebView.onEach { url ->
            navigateWithRestoreMapCondition(
                RouteResultFragmentDirections
                    .toWebView()
                    .setUrl(url)
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.sendNavigationStartLog.onEach {
            rootActivityViewModel.sendLog("tag", "navi_start")
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // If RouteSearchTop is still on the back stack, the parameter is handed over through its
        // saved state and the stack is popped back to it. Otherwise a fresh RouteSearchTop is
        // opened with a designated-route bundle.
        viewModel.backToRouteSearch.onEach { param: RouteSearchTop ->
            val navController = findNavController()
            val routeSearchTopEntry = runCatching {
                navController.getBackStackEntry(R.id.fragment_route_search_top)
            }.getOrNull()
            if (routeSearchTopEntry != null) {
                routeSearchTopEntry.savedStateHandle["NAV_RESULT_ROUTE_SEARCH_PARAM"] = param
                popBackStack(R.id.fragment_route_search_top)
                return@onEach
            }

            // Pops up to and including the current destination, so the result screen does not
            // remain under the new search screen; the result destination id is the fallback when
            // there is no current entry.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(
                    navController.currentBackStackEntry?.destination?.id
                        ?: R.id.fragment_route_search_result,
                    true
                )
                .build()
            // Origin, vias and goal are combined in order and virtual spots are removed; the same
            // filtered list feeds both spotList and sectionPriorityList, so their indices stay
            // aligned.
            val locations = buildList {
                add(param.origin)
                addAll(param.viaList.orEmpty())
                add(param.goal)
            }.withoutVirtualSpots()
            val bundle = Bundle()
            bundle.putParcelable(
                "designatedRouteSpotData",
                DesignatedRouteSearchSpotData(
                    spotList = locations.map { it.toSpot() },
                    myRoute = param.myRoute,
                    isRegisteredMyRoute = param.isRegisteredMyRoute,
                    isDesignatedRouteSearch = true,
                    isSavedRouteEdited = param.isSavedRouteEdited,
                    sectionPriorityList = locations.map { it.sectionPriority },
                    isSectionRouteTypeSpecified = param.isSectionRouteTypeSpecified
                )
            )
            navController.navigate(
                R.id.fragment_route_search_top,
                bundle,
                navOptions
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // The remaining collectors ignore the emitted value and rebind their view group from the
        // view model's current values.
        viewModel.tunnelAvoidanceState.onEach {
            bindTunnelAvoidanceViews()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.isTunnelAvoidanceReopenButtonVisible.onEach {
            bindTunnelAvoidanceViews()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.isTunnelAvoidanceReopenButtonAvoiding.onEach {
            bindTunnelAvoidanceViews()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.avoidanceDetailState.onEach {
            bindAvoidanceDetailViews()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.windDisasterDetailState.onEach {
            bindWindDisasterViews()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun observeFragmentResult() {}

    /**
     * Edited and newly registered routes both update the view model and are forwarded to
     * RouteSearchTop, differing only in the snackbar message; a deletion only updates the view
     * model and shows its message.
     */
    private fun observeNavResult() {
        liveResult<MyRoute>("NAV_RESULT_EDITED_DATA")?.observe(viewLifecycleOwner) {
            viewModel.onUpdateMyRouteData(it)
            notifySavedRouteUpdatedToRouteSearchTop(it)
            view?.snack(R.string.change_complete)
        }
        liveResult<MyRoute>("NAV_RESULT_DELETED_DATA")?.observe(viewLifecycleOwner) {
            viewModel.onDeletedMyRouteData()
            view?.snack(R.string.myroute_unregistered)
        }
        liveResult<MyRoute>("NAV_RESULT_REGISTERED_NEW_DATA")?.observe(viewLifecycleOwner) {
            viewModel.onUpdateMyRouteData(it)
            notifySavedRouteUpdatedToRouteSearchTop(it)
            view?.snack(R.string.myroute_registered)
        }
        // A null spot is ignored. The key is removed from the previous back stack entry's saved
        // state before the via is added, so the same spot is not delivered again.
        liveResult<Spot>("NAV_RESULT_ADD_VIA_SPOT")?.observe(viewLifecycleOwner) { spot ->
            if (spot == null) return@observe
            val beforeBackStackEntry = findNavController().previousBackStackEntry
            beforeBackStackEntry?.savedStateHandle?.remove<Spot>("NAV_RESULT_ADD_VIA_SPOT")
            viewModel.addViaFromSpot(spot)
        }
        // Only an explicit true starts the close confirmation; the key is removed from the
        // previous entry's saved state first, so the request is handled once.
        liveResult<Boolean>(NAV_RESULT_CLOSE_CONTENTS_PAGES)?.observe(viewLifecycleOwner) { isCloseContentsPages ->
            if (isCloseContentsPages != true) return@observe
            val beforeEntry = findNavController().previousBackStackEntry
            beforeEntry?.savedStateHandle?.remove<Boolean>(NAV_RESULT_CLOSE_CONTENTS_PAGES)
            confirmCloseContentsPage()
        }
    }

    /**
     * All tabs and selection listeners are cleared first, so repeated setups after each search do
     * not stack listeners. The new listener drops selections made while tabs are being added.
     */
    private fun RouteResultBindingBase.preparedRouteSummaryTabLayout(): TabLayout {
        val routeSummaryTabLayout = routeSummary.tabLayout.apply {
            removeAllTabs()
            clearOnTabSelectedListeners()
        }
        (viewModel).let { vm ->
            routeSummaryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (duringAddTabItem) return
                    vm.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
        return routeSummaryTabLayout
    }

    /**
     * Returns true without navigating when the fragment is not added. Otherwise the map condition
     * is restored here with the given flag before delegating, with false as the second argument.
     */
    private fun popBackStack(destinationId: Int? = null, restoreMapCondition: Boolean = true): Boolean {
        if (!isAdded) return true
        restoreMap(restoreMapCondition)
        return popBackStackWithRestoreMapCondition(destinationId, false)
    }

    private fun restoreMap(isRestoreLocation: Boolean) {
        viewModel.restoreMapCondition(isRestoreLocation)
    }

    private fun scrollTab(index: Int) {
        binding?.routeSummary?.tabLayout?.setScrollPosition(index, 0f, false, false)
    }

    private fun selectTab(position: Int) {
        binding?.routeSummary?.tabLayout?.getTabAt(position)?.select()
    }

    /**
     * The tab layout is cleared even when there are no tab view models, so an empty result leaves
     * no stale tabs behind.
     */
    private fun RouteResultBindingBase.setupRouteSummaryTabs() {
        val routeSummaryTabLayout = preparedRouteSummaryTabLayout()
        val routeTabViewModelList = viewModel.routeTabViewModels.takeIf { it.isNotEmpty() } ?: return
        createRouteSummaryTabs(routeTabViewModelList, routeSummaryTabLayout)
    }

    private fun setBottomSheetMotionProgress(progress: Float) {}

    /**
     * Checks the avoidance detail again because this can run after a delay, when it may already be
     * closed. Top margin is toolbar plus side margin plus status bar; in landscape the left margin
     * also gets half the screen width, and in portrait the bottom margin adds the sheet height,
     * e.g. side 16 and sheet 400 give a bottom of 416.
     */
    private fun setMapRegionForAvoidanceSection(locationList: List<NTGeoLocation>) {
        val binding = binding ?: return
        if (!viewModel.isAvoidanceDetailShown.get()) return
        val baseSideMargin = dimension(R.dimen.route_result_whole_route_side_margin)
        val baseTopMargin = dimension(R.dimen.toolbar_height) + baseSideMargin + getStatusBarHeight()
        val landscapeSideMargin = baseSideMargin +
            if (isLandscape()) (activity?.screenWidth ?: 0f) / 2 else 0f
        val bottomMargin = baseSideMargin +
            if (isLandscape()) 0f else binding.avoidanceSheet.height.toFloat()
        val locations = locationList.map { it.toCoord() }
        val options = CameraOptions(
            margin = LetteringMargin(
                left = landscapeSideMargin,
                top = baseTopMargin,
                right = baseSideMargin,
                bottom = bottomMargin
            )
        )
        mapStateController.setRegionLocations(locations, options, true)
    }

    /**
     * Same top and side rules as the avoidance framing, but the portrait bottom margin is the
     * given sheet height plus the wind sheet's own bottom margin, with no side margin added; in
     * landscape the bottom is just the side margin.
     */
    private fun setMapRegionForWindDisasterSection(locationList: List<NTGeoLocation>, sheetHeight: Int) {
        val baseSideMargin = dimension(R.dimen.route_result_whole_route_side_margin)
        val baseTopMargin = dimension(R.dimen.toolbar_height) + baseSideMargin + getStatusBarHeight()
        val landscapeSideMargin = baseSideMargin +
            if (isLandscape()) (activity?.screenWidth ?: 0f) / 2 else 0f
        val bottomMargin = if (isLandscape()) {
            baseSideMargin
        } else {
            sheetHeight.toFloat() +
                dimension(R.dimen.route_result_wind_detail_sheet_bottom_margin)
        }
        mapStateController.setRegionLocations(
            locationList.map { it.toCoord() },
            CameraOptions(
                margin = LetteringMargin(
                    left = landscapeSideMargin,
                    top = baseTopMargin,
                    right = baseSideMargin,
                    bottom = bottomMargin
                )
            ),
            true
        )
    }

    /**
     * Maps slide offsets from halfExpandedRatio up to 1 onto 0 to 1, and anything below
     * half-expanded onto 0: with ratio 0.4, an offset of 0.7 gives 0.3 / 0.6 = 0.5. The value is
     * stored on the view model so onResume can reapply it.
     */
    private fun setMotionProgressFromHalfExpanded(slideOffset: Float) {
        val progress = (slideOffset - halfExpandedRatio).takeIf { it >= 0f }
            ?.let { it / (1 - halfExpandedRatio) } ?: 0f
        viewModel.bottomSheetMotionProgress = progress
        setBottomSheetMotionProgress(viewModel.bottomSheetMotionProgress)
    }

    /**
     * Stores whether the current configuration is portrait for the layout bindings; called at view
     * creation and after every configuration change.
     */
    private fun setScreenOrientation() {
        viewModel.isPortrait.set(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * The dialog cannot be cancelled. On OK, agree runs only while the fragment is still added,
     * but the route overlay and markers are always cleared and the loading indicator shown; spot
     * markers are kept when coming from the gas price map.
     */
    private fun showDeleteRouteConfirmDialog(agree: () -> Unit) {
        confirmDialog?.dismiss()
        val builder = MaterialDialog.Builder(requireContext())
        builder.applyDefaultStyle()
        builder.title(R.string.clear_route_title)
        builder.content(R.string.clear_route_message)
        builder.cancelable(false)
        builder.positiveText(R.string.ok)
        builder.onPositive { _, _ ->
            if (isAdded) {
                agree.invoke()
            }
            if (fromType != RouteResultFromType.GAS_PRICE_MAP) {
                mapStateController.clearSpotMarkers()
            }
            mapStateController.clearRouteOverlay()
            mapStateController.clearMarkers()
            rootActivityViewModel.activity?.showLoadingIndicator()
        }
        builder.negativeText(R.string.cancel)
        val dialog = builder.build()
        dialog.maxWidthIfNeed()
        dialog.dismissOnDestroy(this)
        confirmDialog = dialog
    }

    /**
     * On OK, a new route search result opens with the current parameter whose destination is
     * replaced by the given spot.
     */
    override fun showRouteSearchDialog(destinationSpot: Spot) {
        val builder = MaterialDialog.Builder(requireContext())
        builder.applyDefaultStyle()
        builder.title(R.string.route_research_title)
        builder.content(R.string.route_research_message)
        builder.cancelable(false)
        builder.positiveText(R.string.ok)
        builder.onPositive { _, _ ->
            navigate(
                RouteResultFragmentDirections.toRouteSearchResult(viewModel.updateParamDestination(destinationSpot))
            )
        }
        builder.negativeText(R.string.cancel)
        val dialog = builder.build()
        dialog.maxWidthIfNeed()
    }

    /**
     * Portrait only. The start margin becomes 8dp while the other margins stay as they are;
     * setMargins returns Unit, so the let block reassigns layoutParams whenever they are
     * MarginLayoutParams. The bottom margin follows the sheet state and is left unchanged when
     * that gives null.
     */
    private fun updateVicsTimePosition() {
        if (isLandscape()) return
        binding?.vicsTimeButton?.apply {
            val margin = dimensionPixelSize(R.dimen.contents_margin_8dp)
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(
                margin,
                params.topMargin,
                params.marginEnd,
                params.bottomMargin
            )?.let {
                layoutParams = params
            }
            createVicsTimeMarginBottom()?.let {
                setViewBottomMargin(it)
            }
        }
    }

    /**
     * An open route detail is closed first; otherwise the full back handling in onBackPressed
     * runs.
     */
    override fun backPage() {
        if (viewModel.isShowRouteDetail.get()) {
            viewModel.hideRouteDetail()
        } else {
            onBackPressed()
        }
    }

    /**
     * Shows the error snackbar, pops back with map restoration, and turns the gas price display
     * off when the screen came from the gas price map.
     */
    override fun backPageWithError() {
        binding?.root.snack(R.string.route_search_error)
        popBackStack()
        if (fromType == RouteResultFromType.GAS_PRICE_MAP) {
            mapStateController.showGasPrice(false)
        }
    }

    override fun canChangeToTrackingMode(): Boolean {
        return false
    }

    /**
     * Returns false so the caller does not close anything itself; closing happens only if the user
     * confirms the dialog.
     */
    override fun canCloseContentsPage(): Boolean {
        confirmCloseContentsPage()
        return false
    }

    override fun canOffsetRatioAnimation(): Boolean {
        return false
    }

    /**
     * Sets the behaviour state and mirrors it into the view model, so the margin calculations read
     * the same state; without a binding neither happens.
     */
    override fun changeBottomSheetState(state: Int) {
        binding?.routeSummary?.root?.let {
            BottomSheetBehavior.from(it).state = state
            viewModel.bottomSheetState.set(state)
        }
    }

    override fun debugToast(msg: String) = Unit

    /**
     * An empty list is ignored. If the sheet already has a height, the fit waits 150 ms for the
     * sheet to re-layout; otherwise a one-shot layout listener removes itself and fits once the
     * sheet is first laid out.
     */
    override fun fitMapRegionToAvoidanceSection(locationList: List<NTGeoLocation>) {
        if (locationList.isEmpty()) return
        val avoidanceDetailSheet = binding?.avoidanceSheet ?: return
        if (avoidanceDetailSheet.height > 0) {
            avoidanceDetailSheet.postDelayed(
                { setMapRegionForAvoidanceSection(locationList) },
                AVOIDANCE_SHEET_RELAYOUT_WAIT_MILLIS
            )
            return
        }
        avoidanceDetailSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                setMapRegionForAvoidanceSection(locationList)
            }
        })
    }

    /**
     * Unlike the avoidance case, a sheet that already has a height is fitted at once; otherwise a
     * one-shot listener fits after the first layout using the height seen then.
     */
    override fun fitMapRegionToWindDisasterSection(locationList: List<NTGeoLocation>) {
        if (locationList.isEmpty()) return
        val sheet = binding?.windDisasterDetailSheet ?: return
        if (sheet.height > 0) {
            setMapRegionForWindDisasterSection(locationList, sheet.height)
            return
        }
        sheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                setMapRegionForWindDisasterSection(locationList, v.height)
            }
        })
    }

    /**
     * Horizontal offset ratio read from an integer resource, so it can vary by resource
     * configuration.
     */
    override fun getOffsetRatioX(): Int =
        resources.getInteger(R.integer.route_result_offset_ratio_x)
    override fun getScreenNameResId(): Int? =
        R.string.label_route_search_result

    /**
     * Current music stream volume; requireContext throws if this is read while the fragment is
     * detached.
     */
    override val streamVolume: Int get() {
        val context = requireContext()
        return (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Falls back to an empty string when the fragment has no context.
     */
    override val uuid: String get() {
        return context?.run { getUniversallyUniqueId(getString(R.string.identification)) } ?: ""
    }

    /**
     * Map events for this screen go to the view model.
     */
    override fun handler(): OnMapEventHandler {
        return viewModel
    }

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override val isAllowedCollapseLandscape: Boolean
        get() = false

    override fun isCenterOffsetAnimation(): Boolean = false

    override val isHideable: Boolean get() {
        return false
    }

    /**
     * Swiping the sheet is allowed only in portrait.
     */
    override val isSwipeEnable: Boolean
        get() = !isLandscape()

    /**
     * Back presses close the innermost open layer first, in this order: feature road detail, wind
     * disaster detail, avoidance detail, route detail. Only when none is open does the
     * delete-route confirmation appear. Returning true means the back press is always consumed
     * here.
     */
    override fun onBackPressed(): Boolean {
        when {
            featureRoadDetailWebViewLayout != null -> closeFeatureRoadDetail()
            viewModel.isWindDisasterDetailShown.get() -> viewModel.closeWindDisasterDetail()
            viewModel.isAvoidanceDetailShown.get() -> viewModel.onClickAvoidanceDetailClose()
            viewModel.isShowRouteDetail.get() -> viewModel.hideRouteDetail()
            else -> showDeleteRouteConfirmDialog {
                // From the gas price map the stack is popped and the gas price display turned off;
                // otherwise the caller-specific clear-route action is used, or a plain pop when
                // findDirections has none.
                if (fromType == RouteResultFromType.GAS_PRICE_MAP) {
                    popBackStackWithRestoreMapCondition()
                    mapStateController.showGasPrice(false)
                } else {
                    findDirections()?.let { navigateWithRestoreMapCondition(it) } ?: popBackStack()
                }
            }
        }
        return true
    }

    /**
     * The route search waits until the bottom sheet is ready; startRouteSearchIfNeed decides
     * whether one is needed.
     */
    override fun onCompleteBottomSheetSetUp() {
        viewModel.startRouteSearchIfNeed()
        viewModel.updateVicsTimeDisplay()
    }

    /**
     * Compose views are disposed before the new configuration is applied. Afterwards the route
     * detail and wind detail are closed, the landscape sheet is marked expanded, and the sheet is
     * forced to expanded in landscape or half-expanded in portrait before the scale view is
     * repositioned.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        view.disposeComposeViews()
        super.onConfigurationChanged(newConfig)
        setScreenOrientation()
        viewModel.isLandscapeExpandedBottomSheet.set(true)
        viewModel.hideRouteDetail()
        viewModel.closeWindDisasterDetail()
        changeBottomSheetState(
            if (isLandscape()) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        )
        updateZoomControllerPosition()
    }

    /**
     * fromType is read here so that every later callback can use it; the saved route holder is
     * cleared at the same point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromType = RouteResultFragmentArgs.fromBundle(getArgumentsOrEmpty()).from
        clearSavedRouteHolderIfNotFromRouteSearchTop()
        observeFragmentResult()
    }

    /**
     * The feature road detail is closed before the view is torn down, so its web view layout does
     * not outlive the view; the binding is cleared only after super so teardown can still use it.
     */
    override fun onDestroyView() {
        view.disposeComposeViews()
        closeFeatureRoadDetail()
        super.onDestroyView()
        binding = null
    }

    /**
     * Only one pending action runs per resume: an arranged route wins over a re-search. If both
     * flags are set, isResearchOnResume stays true and the re-search runs on a later resume.
     */
    override fun onResume() {
        super.onResume()
        when {
            isApplyArrangedRouteOnResume -> {
                isApplyArrangedRouteOnResume = false
                mapStateController.clearRouteOverlay()
                viewModel.applyArrangedRoute()
            }
            isResearchOnResume -> {
                mapStateController.clearRouteOverlay()
                viewModel.startRouteSearch(true)
                isResearchOnResume = false
            }
        }
        // The route condition display is refreshed on every resume, and portrait restores the
        // stored motion progress.
        viewModel.refreshRouteConditionDisplay()
        if (!isLandscape()) {
            setBottomSheetMotionProgress(viewModel.bottomSheetMotionProgress)
        }
    }

    /**
     * Tabs are rebuilt from the new results, then the search date is saved and the activity badge
     * refreshed.
     */
    override fun onRouteSearchFinished(ticketItem: TicketItem?) {
        binding?.let { it.setupRouteSummaryTabs() }
        viewModel.saveLastRouteSearchDate()
        rootActivityViewModel.activity?.refreshBadge()
    }

    /**
     * Keeps the summary tabs in step with a route picked elsewhere; since duringAddTabItem is
     * false here, the selection is also reported back through onTabSelected.
     */
    override fun onRouteSelected(index: Int) {
        selectTab(index)
    }

    override fun onSelectSummaryList(index: Int) {
        selectTab(index)
    }

    /**
     * Motion progress is updated from the offset before the view model is told about the slide.
     */
    override fun onSlide(slideOffset: Float) {
        setMotionProgressFromHalfExpanded(slideOffset)
        viewModel.onBottomSheetSlide()
    }

    /**
     * The new state is stored first so the margin calculations in updateZoomControllerPosition
     * read it.
     */
    override fun onStateChanged(newState: Int) {
        viewModel.bottomSheetState.set(newState)
        updateZoomControllerPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenOrientation()
        observeNavResult()
        observeEvent()
        // Night mode is taken from the configuration's uiMode night bits rather than from a theme
        // attribute.
        val isDark =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        viewModel.isDarkMode.set(isDark)
        viewModel.showFeatureCourseDisplacementAlertDialogIfNeed()
    }

    override fun openBrowser(url: String) {
        openUrl(url)
    }

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition(true)
    }

    /**
     * Builds the label "<priority name>_<depth>_<jam text>", where the jam text is one of two
     * fixed strings chosen by whether jamAvoidance is 0. Nothing is logged when there is no
     * context.
     */
    override fun sendLogSelectedRoutePriority(
        contentType: String,
        @StringRes priorityNameRes: Int,
        depth: Int,
        jamAvoidance: Int
    ) {
        context?.run {
            val jamAvoidanceText = if (jamAvoidance == 0) {
                "渋滞考慮あり"
            } else {
                "渋滞考慮なし"
            }
            logSelectContent(
                contentType,
                "${getString(priorityNameRes)}_${depth}_$jamAvoidanceText"
            )
        }
    }

    /**
     * A given region takes precedence; otherwise the location list is framed, and with both null
     * nothing moves. The side margin is added to left, right and bottom: portrait collapsed with
     * peek 200 and side 16 gives left 16 and bottom 216.
     */
    override fun setMapRegion(region: MapRegion?, geoLocationList: List<NTGeoLocation>?) {
        val baseSideMargin = dimension(R.dimen.route_result_whole_route_side_margin)
        // Landscape with the sheet expanded reserves half the screen width on the left, landscape
        // with it closed reserves the closed summary list width, and portrait reserves nothing.
        val baseMarginLeft = if (isLandscape() && viewModel.isLandscapeExpandedBottomSheet.get()) {
            (activity?.screenWidth ?: 0f) / 2
        } else if (isLandscape() && !viewModel.isLandscapeExpandedBottomSheet.get()) {
            dimension(R.dimen.route_result_summary_list_closed_width)
        } else {
            0f
        }
        // The portrait bottom is the half-expanded height when half-expanded and the peek height
        // otherwise; landscape uses 0 because the sheet does not cover the bottom there.
        val baseMarginBottom = if (!isLandscape() &&
            viewModel.bottomSheetState.get() == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            halfExpandHeight()
        } else if (isLandscape()) {
            0f
        } else {
            peekHeight()
        }
        val baseMarginTop = dimension(R.dimen.toolbar_height) + baseSideMargin + getStatusBarHeight()
        val marginLeft = baseMarginLeft + baseSideMargin
        val marginRight = baseSideMargin
        val marginBottom = baseMarginBottom + baseSideMargin
        if (region != null) {
            mapStateController.setRegion(
                region,
                RegionOption(padding = RegionPadding(marginLeft, baseMarginTop, marginRight, marginBottom)),
                true
            )
            return
        }
        geoLocationList?.let {
            mapStateController.setRegionLocations(
                it.map { location -> location.toCoord() },
                CameraOptions(
                    margin = LetteringMargin(
                        left = marginLeft,
                        top = baseMarginTop,
                        right = marginRight,
                        bottom = marginBottom
                    )
                ),
                true
            )
        }
    }

    override fun showCarSizeSoldaVoDialog(roadRegulations: List<SoldaVoData>) {
        SoldaVoDialog.newInstance(roadRegulations).show(this)
    }

    /**
     * Both buttons report the checkbox state; only the positive button also sets
     * isResearchOnResume, so a search re-runs when the user comes back from the settings.
     */
    override fun showCarSpecAlertDialog(accept: (isNotDisplayMessage: Boolean) -> Unit) {
        val binding = DataBindingUtil.inflate<CheckBoxItemBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_car_spec_input_promote,
            null,
            false
        )
        showDefaultDialog(true) {
            title(R.string.route_result_car_spec_input_promote_dialog_title)
            customView(binding.root, true)
            positiveText(R.string.do_setting)
            onPositive { _, _ ->
                accept.invoke(binding.checkBox.isChecked)
                isResearchOnResume = true
                logSelectContent(
                    "大型車種登録UI改善",
                    "プラスコース_ルート結果_車高車幅ダイアログ_設定する"
                )
            }
            negativeText(R.string.do_it_later)
            onNegative { _, _ ->
                accept.invoke(binding.checkBox.isChecked)
                logSelectContent(
                    "大型車種登録UI改善",
                    "プラスコース_ルート結果_車高車幅ダイアログ_あとにする"
                )
            }
        }
    }

    override fun showCautionAvoidSearchFailedDialog(onDismiss: () -> Unit) {
        showComposeDialog { dismiss ->
            CautionAvoidSearchFailedDialogContent(onDismiss = onDismiss)(dismiss)
        }
    }

    /**
     * The caller's accept runs only from the start-navigation button; cancel just closes the
     * dialog.
     */
    override fun showClosedRouteDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            title(R.string.route_result_closed_route_alert_title)
            content(R.string.route_result_closed_route_alert_message)
            positiveText(R.string.start_navigation)
            onPositive { _, _ -> accept.invoke() }
            negativeText(R.string.cancel)
        }
    }

    override fun showDefinedRegulation(data: DefinedRegulationItem) {
        MapDefinedRegulationDialog.newInstance(data).show(this)
    }

    /**
     * The list is wrapped in RoadChargeInfoList to pass it as a navigation argument.
     */
    override fun showEtcDiscountFareList(roadChargeInfoList: List<RoadChargeInfo>) {
        navigateWithRestoreMapCondition(
            RouteResultFragmentDirections.toEtcDiscountFareList(RoadChargeInfoList(roadChargeInfoList))
        )
    }

    /**
     * The checkbox choice lives in a local that the prompt callback updates and the OK handler
     * reads; the dialog cannot be cancelled, so OK is the only way out.
     */
    override fun showFeatureCourseDisplacementAlertDialog(accept: (isNotDisplayDiplacement: Boolean) -> Unit) {
        showDefaultDialog(true) {
            var isNotDisplayDiplacement = false

            title(R.string.route_result_feature_course_displacement_alert_title)
            content(R.string.route_result_feature_course_displacement_alert_message)
            positiveText(R.string.ok)
            onPositive { _, _ ->
                accept(isNotDisplayDiplacement)
            }
            checkBoxPromptRes(
                R.string.route_result_feature_course_displacement_alert_never_show,
                isNotDisplayDiplacement
            ) { _, isChecked ->
                isNotDisplayDiplacement = isChecked
            }
            cancelable(false)
        }
    }

    /**
     * Ignored while a detail is already open. The view model is scoped to this fragment's store;
     * its factory throws IllegalArgumentException if asked for any other class. The lifecycle
     * observer is added and the field set before loading the URL, and the sheet is bound last so
     * it appears with the layout already attached.
     */
    override fun showFeatureRoadDetail(url: String) {
        if (featureRoadDetailWebViewLayout != null) return
        val layout = WebViewLayout(requireContext())
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(WebViewLayoutViewModel(featureRoadDetailWebViewNavigator))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        val vm = ViewModelProvider(this, factory)[WebViewLayoutViewModel::class.java]
        layout.initLayout(
            vm,
            appUrls.baseUrl,
            requestHeader,
            fileSelect = { _: Intent -> }
        )
        lifecycle.addObserver(layout)
        featureRoadDetailWebViewLayout = layout
        layout.load(url)
        bindFeatureRoadDetailSheet()
    }

    /**
     * Shown through the parent fragment manager under a fixed tag.
     */
    override fun showFixedSizeWebViewDialog(url: String) {
        FixedSizeWebViewDialog.newInstance(url).show(parentFragmentManager, "FixedSizeWebViewDialog")
    }

    /**
     * The saved route result is passed only when the current parameter is a MyRouteResult;
     * otherwise it is null.
     */
    override fun showIcSpotDetail(spot: Spot, arrivalTime: Date, arrivalMinute: Int) {
        val param = viewModel.param
        navigate(
            RouteResultFragmentDirections.toSpotDetail(spot)
                .setFrom(SpotDetailFromType.ROUTE_RESULT)
                .setArrivalTime(arrivalTime)
                .setArrivalMinute(arrivalMinute)
                .setMyRouteResult(param as? MyRouteResult)
        )
    }

    /**
     * Navigates to the web view only when logInWebViewArgsIfGuest returns arguments; otherwise
     * nothing happens.
     */
    override fun showLoginPage() {
        logInWebViewArgsIfGuest()?.let { args ->
            findNavController().navigate(R.id.fragment_web_view, args, null)
        }
    }

    /**
     * A null type becomes NONE; the route detail is hidden after navigating.
     */
    override fun showMemberPage(type: MemberPageInductionType?) {
        navigateToMemberPageWithRestoreMapCondition(type ?: MemberPageInductionType.NONE)
        viewModel.hideRouteDetail()
    }

    override fun showMemberPageForViaLimit() {
        navigateWithRestoreMapCondition(RouteResultFragmentDirections.toMemberViaLimit())
        viewModel.hideRouteDetail()
    }

    /**
     * All three draft fields are overwritten, nulls included, before navigating; the edit screen
     * is told to use the draft shape only when coordinates were given.
     */
    override fun showMyRouteEdit(
        myRoute: MyRoute,
        coordinates: MyRouteCoordinates?,
        priority: RoutePriority?,
        routeResult: RidersRouteResult?
    ) {
        myRouteRegisterDraftHolder.coordinates = coordinates
        myRouteRegisterDraftHolder.priority = priority
        myRouteRegisterDraftHolder.routeResult = routeResult
        navigate(
            RouteResultFragmentDirections.toMyRouteEdit(myRoute)
                .setUseDraftShape(coordinates != null)
        )
    }

    /**
     * Same draft hand-off as editing, but coordinates are required here and the edit screen opens
     * in SAVE_NEW mode.
     */
    override fun showMyRouteSave(
        myRoute: MyRoute,
        coordinates: MyRouteCoordinates,
        priority: RoutePriority?,
        routeResult: RidersRouteResult?
    ) {
        myRouteRegisterDraftHolder.coordinates = coordinates
        myRouteRegisterDraftHolder.priority = priority
        myRouteRegisterDraftHolder.routeResult = routeResult
        navigate(
            RouteResultFragmentDirections.toMyRouteEdit(myRoute)
                .setMode(MyRouteEditMode.SAVE_NEW.navValue)
        )
    }

    /**
     * The settings button is added only when a setting callback is given; OK reports the state of
     * the never-show checkbox.
     */
    override fun showNaviVolumeConfirmDialog(
        @StringRes message: Int,
        accept: (isNotDisplayMessage: Boolean) -> Unit,
        setting: (() -> Unit)?
    ) {
        showDefaultDialog(true) {
            var isNotDisplayMessage = false
            title(R.string.route_result_navi_volume_alert_title)
            content(message)
            positiveText(R.string.ok)
            onPositive { _, _ ->
                accept.invoke(isNotDisplayMessage)
            }
            checkBoxPromptRes(R.string.route_result_navi_volume_alert_message_never_show, isNotDisplayMessage) { _, isChecked ->
                isNotDisplayMessage = isChecked
            }
            setting?.let {
                negativeText(R.string.do_setting)
                onNegative { _, _ ->
                    setting.invoke()
                }
            }
        }
    }

    override fun showNavigationSetting() {
        navigateWithRestoreMapCondition(
            RouteResultFragmentDirections.toNavigationSetting()
                .setIsShowMainMenu(false)
        )
    }

    /**
     * The acceptance checkbox starts checked and OK reports its state; cancel reports nothing.
     */
    override fun showNavigationTermsDialog(accept: (isNotDisplayMessage: Boolean) -> Unit) {
        showDefaultDialog(true) {
            var isNotDisplayMessage = true

            title(R.string.route_result_navigation_terms_title)
            content(R.string.route_result_navigation_terms_message)
            positiveText(R.string.ok)
            onPositive { _, _ -> accept.invoke(isNotDisplayMessage) }
            checkBoxPromptRes(R.string.route_result_navigation_terms_accept, isNotDisplayMessage) { _, isChecked ->
                isNotDisplayMessage = isChecked
            }
            negativeText(R.string.cancel)
        }
    }

    /**
     * The flag is set before navigating so that the resume on return applies the arranged route.
     */
    override fun showRouteArrange() {
        isApplyArrangedRouteOnResume = true
        navigate(RouteResultFragmentDirections.toRouteArrange())
    }

    override fun showRouteArrangeUnavailableDialog() {
        showDefaultDialog(true) {
            content(R.string.route_result_route_arrange_unavailable_alert_message)
            positiveText(R.string.ok)
            cancelable(false)
        }
    }

    /**
     * Passes this screen's destination id to the opinion screen along with the route data.
     */
    override fun showRouteOpinion(routeData: RouteOpinionData?) {
        navigateWithRestoreMapCondition(
            RouteResultFragmentDirections.toRouteOpinion(
                routeData,
                R.id.fragment_route_search_result
            )
        )
        viewModel.hideRouteDetail()
    }

    override fun showSapaDetail(data: Sapa) {
        MapSapaDetailDialog
            .newInstance(
                data,
                object : MapSapaDetailDialogCallback {
                    override fun snack(messageResId: Int) {
                        view.snack(messageResId)
                    }

                    // A sapa rejected by canAddVia only shows a toast; otherwise the overlay is
                    // cleared and the search re-runs with it as an extra via, without marking the
                    // route condition changed.
                    override fun onClickAddViaSapa(sapa: RouteResultLocation) {
                        if (!viewModel.canAddVia(sapa)) {
                            context.toast(R.string.route_search_add_same_spot)
                            return
                        }

                        mapStateController.clearRouteOverlay()
                        viewModel.startRouteSearch(isRouteConditionChanged = false, addViaList = listOf(sapa))
                    }
                }
            ).show(this)
    }

    /**
     * isResearchOnResume is set before leaving, so changed regulation settings trigger a new
     * search on return.
     */
    override fun showSettingRegulationDivision() {
        isResearchOnResume = true
        viewModel.hideRouteDetail()
        navigateWithRestoreMapCondition(RouteResultFragmentDirections.toSettingRegulationDivision())
    }

    override fun showSnack(@StringRes messageResId: Int) {
        view?.snack(messageResId)
    }

    override fun showSnackWithEdit(@StringRes messageResId: Int, @StringRes buttonResId: Int, onSelect: () -> Unit) {
        view?.snack(messageResId, action = buttonResId) {
            onSelect()
        }
    }

    override fun showSpotDetail(spot: Spot) {
        navigate(
            RouteResultFragmentDirections
                .toSpotDetail(spot)
                .setFrom(SpotDetailFromType.ROUTE_RESULT_MAP_ICON)
        )
    }

    /**
     * No toast is shown once the view is gone.
     */
    override fun showToast(@StringRes messageResId: Int) {
        if (view == null) return
        context.toast(messageResId)
    }

    override fun showTouringRoadDetail(item: TouringRoadItem) {
        navigateWithRestoreMapCondition(
            RouteResultFragmentDirections
                .toTouringRoadDetail(item)
        )
    }

    override fun showTrafficCongestion(data: TrafficCongestionItem) {
        MapTrafficCongestionDialog.newInstance(data).show(this)
    }

    override fun showTrafficRegulation(data: TrafficRegulationItem) {
        MapTrafficRegulationDialog.newInstance(data).show(this)
    }

    /**
     * The total fare is formatted with the default locale's grouping and tinted with the theme's
     * error colour, e.g. 12345 becomes "12,345円". Street names that are blank are dropped, the
     * rest are bullet-prefixed and de-duplicated, so names A, blank, A, B give "・A" and "・B" on
     * separate lines.
     */
    override fun showUnavailableEtcAlertDialog(
        unavailableEtcChargeList: List<ChargeDetailData>,
        accept: (isNotDisplayMessage: Boolean) -> Unit
    ) {
        val totalFare = unavailableEtcChargeList.sumOf { it.fare }
        val description = SpannableStringBuilder()
        description.append(requireContext().getString(R.string.route_result_etc_unavailable_dialog_total_fare))
        val fareText = SpannableStringBuilder("${String.format("%,d", totalFare)}円\n")
        val tintColor = requireContext().getThemeColor(R.attr.text_error)
        fareText.setSpan(ForegroundColorSpan(tintColor), 0, fareText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        description.append(fareText)
        val binding = DataBindingUtil
            .inflate<CheckBoxTextBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_unavailable_etc, null, false)
        binding.setText(unavailableEtcChargeList
            .filterNot { it.streetName.isBlank() }
            .map { "・${it.streetName}" }
            .distinct()
            .joinToString("\n"))
        binding.setAnnotatedText(description)
        showDefaultDialog(true) {
            title(R.string.route_result_etc_unavailable_dialog_title)
            customView(binding.root, true)
            positiveText(R.string.ok)
            // OK reports the never-show checkbox; cancel reports nothing.
            onPositive { _, _ -> accept.invoke(binding.checkBox.isChecked) }
            negativeText(R.string.cancel)
        }
    }

    override fun showWebViewDialog(url: String) {
        WebViewDialog.newInstance(url).show(parentFragmentManager, "WebViewDialog")
    }

    override fun showWindDisasterStartDialog(
        roadName: String?,
        windSpeedMps: Int,
        onStart: () -> Unit,
        onCancel: () -> Unit
    ) {
        // The start and cancel callbacks are handed straight to the Compose dialog content.
        showComposeDialog {
            WindDisasterStartDialog(
                roadName = roadName,
                windSpeedMps = windSpeedMps,
                onStart = onStart,
                onCancel = onCancel
            )
        }
    }

    override fun showWindSpeedGuideDialog() {
        showDefaultDialog(true) {
            title(R.string.wind_disaster_speed_guide_title)
            // The guide message and the alert condition note are joined with a blank line between
            // them.
            content(
                getString(R.string.wind_disaster_speed_guide_message) +
                    "\n\n" + getString(R.string.wind_disaster_alert_condition_note)
            )
            positiveText(R.string.common_close)
        }
    }

    /**
     * Unlike startNavigation, the route detail is hidden first and the map controller gets true as
     * its second argument before moving to the route simulation screen.
     */
    override fun startDemoMode(guidanceRoute: RouteSearchSession) {
        viewModel.hideRouteDetail()
        mapStateController.startNavigation(
            RouteArgs(guidanceRoute),
            true,
            RouteSectionType.NORMAL_CAR
        )
        navigateWithRestoreMapCondition(RouteResultFragmentDirections.startRouteSimulation())
    }

    /**
     * Starts guidance on the map controller with false as its second argument, then navigates to
     * the navigation screen with map restoration.
     */
    override fun startNavigation(guidanceRoute: RouteSearchSession) {
        mapStateController.startNavigation(
            RouteArgs(guidanceRoute),
            false,
            RouteSectionType.NORMAL_CAR
        )
        navigateWithRestoreMapCondition(RouteResultFragmentDirections.startNavigation())
    }

    /**
     * The end margin is fixed at 8dp, and the bottom margin follows the sheet state and stays as
     * it was when that gives null; the vicsTime button is repositioned in the same pass.
     */
    override fun updateZoomControllerPosition() {
        binding?.mapScaleView?.apply {
            val marginEnd = createZoomControllerMarginEnd()
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(
                params.leftMargin,
                params.topMargin,
                marginEnd,
                params.bottomMargin
            )?.let {
                layoutParams = params
            }
            createZoomControllerMarginBottom()?.let {
                setViewBottomMargin(it)
            }
            updateVicsTimePosition()
        }
    }

    companion object {
        /**
         * Delay before framing the avoidance section on a sheet that already has a height, giving
         * it time to re-layout.
         */
        private const val AVOIDANCE_SHEET_RELAYOUT_WAIT_MILLIS = 150L
        private const val DEVICE_TAG_SCHEME = "device"
        private const val HTTP_URL_PREFIX = "http"
        private const val FEATURE_ROAD_WEB_VIEW_SEGMENT = "touring-roads"
        /**
         * Device tags that close the feature road detail sheet instead of being dispatched as
         * device actions.
         */
        private val FEATURE_ROAD_DETAIL_CLOSE_TAGS = setOf("close", "backward")
        private const val TAG = "RouteResultFragment"

        /**
         * Public saved-state key other destinations set to ask this screen to confirm closing its
         * contents pages.
         */
        const val NAV_RESULT_CLOSE_CONTENTS_PAGES = "NAV_RESULT_CLOSE_CONTENTS_PAGES"
    }
}
