package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTNvRouteResult
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RouteFerry
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteSummary
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.data.winddisaster.RoadStructSection
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailData
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryClickListener
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.tab.AbstractRouteTabViewModel
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import app.guidepoint.GuidePoint
import androidx.databinding.ObservableField
import timber.log.Timber
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import app.util4.MapPosition
import app.util8.getSubRouteLinks
import app.util8.getSubRoutes
import app.routesearch.RouteSearchSession

class RouteResultViewModel(
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapController,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {
    private var avoidingPriority: RoutePriority? = null
    private var hasSentWindDisasterIconShowEvent = false
    private var identifierBeforeCautionAvoidance: NTRouteSummary.RouteSearchIdentifier? = null
    private var isBeforeCautionTabSelected = false
    private var isLandscape = false
    private var mapPosition: MapPosition? = null
    private var myRoutes: List<MyRoute>? = null
    private var originalRouteSectionBeforeTunnelAvoidance: NTCarSection? = null
    private var originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance: NTCarSection? = null
    private var routeAfterCautionAvoidance: RouteSearchSession? = null
    private var routeBeforeCautionAvoidance: RouteSearchSession? = null
    private var routeSectionBeforeCautionAvoidance: NTCarSection? = null
    var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    private var ticketInfo: TicketItem? = null
    private var navigator: RouteResultNavigator? = null
    private val shouldShowBillingCautionNote = ObservableBoolean()
    private val isTunnelAvoidanceActive = ObservableBoolean()
    private var avoidRoadIds: Set<Int> = emptySet()
    private var pendingAvoidRoadIds: Set<Int> = emptySet()
    private val routeTabViewModels: MutableList<AbstractRouteTabViewModel> = mutableListOf()
    private val summaryViewModels: MutableList<RouteSummaryItemViewModel> = mutableListOf()
    private val selectedSummaryViewModel = ObservableField<RouteSummarySelectedItemViewModel>()
    private val routeDetails: MutableList<RouteDetailData> = mutableListOf()
    private val sapaListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<Sapa>> = mutableMapOf()
    private val ferryListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<RouteFerry>> = mutableMapOf()
    private val constructionItemMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, ConstructionInfoItems> = mutableMapOf()
    private var isLoading = ObservableBoolean()

    // Logs each run of consecutive bridge/viaduct links per sub route, with road names and overlapping road structures
    private fun logBridgeViaductLinkSections(
        guidePoints: List<GuidePoint>,
        roadStructSections: List<RoadStructSection>,
        routeResult: NTNvRouteResult,
    ) {
        // Each sub route is scanned on its own, so a run of bridge or viaduct links never
        // continues across a sub route boundary.
        routeResult.getSubRoutes().map { it.getSubRouteLinks() }.forEachIndexed { subRouteIndex, links ->
            var linkIndex = 0
            while (linkIndex < links.size) {
                val link = links.getOrNull(linkIndex)
                if (link != null && (link.ndkNvRouteLinkIsBridge(link.a) || link.ndkNvRouteLinkIsViaduct(link.a))) {
                    // endExclusive moves past every consecutive link that is a bridge or a
                    // viaduct. For example, if links 3, 4 and 5 qualify and link 6 does not, the
                    // run is logged as link=3-5 and endExclusive ends at 6.
                    var endExclusive = linkIndex
                    var hasBridge = false
                    var hasViaduct = false
                    var totalLength = 0
                    while (endExclusive < links.size) {
                        val sectionLink = links.getOrNull(endExclusive)
                            ?.takeIf { it.ndkNvRouteLinkIsBridge(it.a) || it.ndkNvRouteLinkIsViaduct(it.a) }
                            ?: break
                        val pointer = sectionLink.a
                        // The length is summed over the whole run and logged in metres, so a mixed
                        // bridge and viaduct run gives one total.
                        totalLength += sectionLink.ndkNvRouteLinkGetLength(pointer)
                        hasBridge = hasBridge || sectionLink.ndkNvRouteLinkIsBridge(pointer)
                        hasViaduct = hasViaduct || sectionLink.ndkNvRouteLinkIsViaduct(pointer)
                        endExclusive++
                    }
                    val endLinkIndex = endExclusive - 1
                    // The type lists both labels, joined by "・", when the run holds bridges and
                    // viaducts.
                    val type = listOfNotNull(
                        if (hasBridge) "橋" else null,
                        if (hasViaduct) "高架" else null,
                    ).joinToString("・")
                    val roadName = findRoadNameForLinkSection(guidePoints, subRouteIndex, linkIndex, endLinkIndex)
                    // Inclusive range overlap on link indexes. A section counts when it starts no
                    // later than the run's last link and ends no earlier than its first. Only the
                    // section's start sub route is compared.
                    val roadStruct = roadStructSections.filter {
                        it.start.subRouteIndex == subRouteIndex &&
                            it.start.linkIndex <= endLinkIndex &&
                            linkIndex <= it.end.linkIndex
                    }.joinToString("、") { describeRoadStructSection(it) }.ifEmpty { "なし" }
                    Timber.d(
                        "橋・高架リンク区間: type=%s, officialName=%s, popularName=%s, roadStruct=%s, length=%dm, subRoute=%d, link=%d-%d",
                        type,
                        roadName?.officialName,
                        roadName?.popularName,
                        roadStruct,
                        totalLength,
                        subRouteIndex,
                        linkIndex,
                        endLinkIndex,
                    )
                    // Jumping to endExclusive means each run is logged once. The link that stopped
                    // the run is not a bridge or viaduct, so skipping the usual increment loses
                    // nothing.
                    linkIndex = endExclusive
                    continue
                }
                linkIndex++
            }
        }
    }

    // Limits the identifiers to the single caution tab when the route is the one before or after caution avoidance
    private fun narrowToCautionTab(
        route: RouteSearchSession,
        identifiers: List<NTRouteSummary.RouteSearchIdentifier>,
    ): List<NTRouteSummary.RouteSearchIdentifier> {
        // Without a route after caution avoidance, no narrowing applies and every identifier is
        // kept.
        val routeAfterCautionAvoidance = routeAfterCautionAvoidance ?: return identifiers
        val identifier = when {
            // Routes are compared by identity, so only these exact session objects trigger
            // narrowing.
            route === routeAfterCautionAvoidance ->
                identifiers.firstOrNull { route.findRouteSummary(it) is NTCarRouteSummary }
            route === routeBeforeCautionAvoidance ->
                identifiers.firstOrNull { it == identifierBeforeCautionAvoidance }
            else -> null
        }
        // If no matching identifier is found, the full list is returned instead of an empty one.
        return identifier?.let { listOf(it) } ?: identifiers
    }

    private fun onCautionAvoidSearchFailed() {
        // This is a no-op unless a caution avoidance search was pending, so ordinary search
        // failures leave the avoidance state unchanged.
        if (pendingAvoidRoadIds.isEmpty()) return

        pendingAvoidRoadIds = emptySet()

        avoidRoadIds = emptySet()

        routeSectionBeforeCautionAvoidance = null

        restorePreferredStateBeforeCautionAvoidance()

        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null

        discardRouteBeforeCautionAvoidance()

        // While tunnel avoidance is active, its priority is kept.
        if (!isTunnelAvoidanceActive.get()) {
            avoidingPriority = null
        }
        updateAvoidingCondition()
    }

    /**
     * Returns false when nothing was pending or no pre-avoidance section was saved. The caller
     * then falls back to the plain failure path.
     */
    private fun onCautionAvoidSearchFailedWithDialog(): Boolean {
        if (pendingAvoidRoadIds.isEmpty()) return false
        val section = routeSectionBeforeCautionAvoidance ?: return false
        // The previous route is captured here because the dialog callback runs after the state
        // below has been cleared.
        val beforeRoute = routeBeforeCautionAvoidance

        pendingAvoidRoadIds = emptySet()

        avoidRoadIds = emptySet()

        routeSectionBeforeCautionAvoidance = null

        restorePreferredStateBeforeCautionAvoidance()

        val savedTunnelSection = originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance
        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null

        // トンネル回避中であれば、注意回避前に保存したトンネル回避前の区間に戻す
        if (savedTunnelSection != null && originalRouteSectionBeforeTunnelAvoidance != null) {
            originalRouteSectionBeforeTunnelAvoidance = savedTunnelSection
        }

        releaseRouteAfterCautionAvoidance()

        isBeforeCautionTabSelected = false

        if (!isTunnelAvoidanceActive.get()) {
            avoidingPriority = null
        }
        updateAvoidingCondition()

        navigator?.showCautionAvoidSearchFailedDialog {
            // Reuses the saved route when one exists. Otherwise it searches again from the
            // pre-avoidance section.
            if (beforeRoute != null) {
                restoreRouteBeforeCautionAvoidance(section, beforeRoute)
            } else {
                startRouteSearch(alternativeRouteSection = section)
            }
        }
        return true
    }

    private fun onCompletedRouteSearch(route: RouteSearchSession, removePreviousRoutes: Boolean = true) {
        // Earlier pending routes are destroyed by default. Callers pass false to keep them.
        if (removePreviousRoutes) destroyPendingRoutes()

        sendFinishRouteSearchLog()
        mapPosition = mapStateController.getMapPosition2()

        updateCautionTabs(route)
        updateAvoidingCondition()
        setGuidanceRoute(route)
        mapStateController.mCurrentState.updateRouteMarkers(route, false)
        prepareFetchConstructionInfo(route)

        // The billing caution note is shown only to non-members.
        shouldShowBillingCautionNote.set(!memberUseCase.isMember())
        checkTunnelPassage(route)

        // Reset before updateWindDisaster so the icon-shown event can be sent again for this
        // route.
        hasSentWindDisasterIconShowEvent = false
        updateWindDisaster(route)
        updateFeatureRoad(route)
        checkCautionAvoidResult()
    }

    private fun onRouteSearchFailed() {
        // Only when no caution-avoidance dialog was shown does the screen go back with an error.
        if (!onCautionAvoidSearchFailedWithDialog()) {
            onCautionAvoidSearchFailed()
            navigator?.backPageWithError()
        }
    }

    private fun onSelectSummaryList(summary: RouteSummary, position: Int) {
        // A position outside tabIdentifiers is ignored entirely.
        val identifier = tabIdentifiers?.getOrNull(position) ?: return
        selectRoute(identifier, position)

        summaryViewModels.forEach {
            val isSelected = it.isSameRoute(summary.identifier)
            it.updateSelected(isSelected, summary, isAllowedStartNavigation(summary.priority))
        }
        selectedSummaryViewModel.c?.updateRouteSummary(summary, position, isAllowedStartNavigation(summary.priority))
        // In landscape the bottom sheet is left in its current state.
        if (!isLandscape) {
            navigator?.changeBottomSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        }

        routeTabViewModels.forEach { if (it is RouteTabViewModel) it.updateSelectedSummary(summary) }
        navigator?.onSelectSummaryList(position)
    }

    private fun onUpdateGuidanceRoute(route: RouteSearchSession) {
        routeDetails.clear()
        val details = createDetails(route)
        routeDetails.addAll(details)

        myRoutes = createMyRoutes(tabIdentifiers).toMutableList()

        createRouteSummaryList(route)
        resetSapaListMap(route)
        resetFerryListMap(route)

        // While tunnel avoidance is active, the first tab is always selected. Otherwise the
        // previous selection is kept, then the restored priority tab, then 0.
        val shouldChooseOptimal = isTunnelAvoidanceActive.get()

        val chosenIndex = if (!shouldChooseOptimal) {
            selectedSummaryViewModel.c?.tabIndex
                ?: resolveRestoredPriorityTabIndex()
                ?: 0
        } else {
            0
        }

        // A stale index is clamped to 0. For example, a previous tab 3 with only 2 summaries
        // selects tab 0.
        val targetIndex = if (chosenIndex < 0 || chosenIndex >= summaryViewModels.size) 0 else chosenIndex

        // With no summaries, the map is reset and the screen leaves with an error before any tab
        // or marker state changes.
        val newRoute = summaryViewModels.getOrNull(targetIndex)?.routeSummary ?: run {
            mapStateController.resetState()
            navigator?.backPageWithError()
            return
        }

        // Tab view models are rebuilt from scratch for each new guidance route.
        routeTabViewModels.clear()
        routeTabViewModels.addAll(createRouteTabViewModels(newRoute))
        setUpRouteDetailAdapter(targetIndex)

        selectedSummaryViewModel.set(
            RouteSummarySelectedItemViewModel(
                newRoute,
                object : RouteSummaryClickListener {
                    override fun onClickList(summary: RouteSummary, position: Int) = showRouteDetail(position)
                    override fun onClickStartNavigation(summary: RouteSummary) = startNavigation()
                    override fun openBrowser(url: String) { navigator?.openBrowser(url) }
                    override fun showWebViewDialog(url: String) { navigator?.showWebViewDialog(url) }
                },
                memberUseCase.isMember(),
                isAllowedStartNavigation(newRoute.priority),
            ).apply { cautionTab.set(currentCautionTab()) },
        )
        summaryViewModels.forEachIndexed { index, summaryViewModel ->
            summaryViewModel.updateSelected(
                index == targetIndex,
                newRoute,
                isAllowedStartNavigation(newRoute.priority),
            )
        }

        mapStateController.showSapaMarker()
        sapaListMap[newRoute.identifier]?.let { mapStateController.addSapaMarkers(it) }
        summaryViewModels.getOrNull(targetIndex)?.icList?.c?.forEach { mapStateController.addRouteInOutIcMarker(it) }
        mapStateController.showFerryMarkers()
        ferryListMap[newRoute.identifier]?.forEach { mapStateController.addFerryMarkers(it) }
        mapStateController.mCurrentState.removeRouteShapes()
        route.showSelectedRoute(route.selectedIdentifier)

        constructionItemMap.run {
            // Construction info is applied only once some has been fetched. A missing entry for
            // this identifier passes null.
            if (!isEmpty()) {
                updateConstruction(get(newRoute.identifier))
            }
        }

        setUnavailableEtcInfo(route, newRoute.identifier)
        // Loading ends only after markers, shapes and construction info are updated.
        isLoading.set(false)
        navigator?.onRouteSearchFinished(ticketInfo)
    }

    companion object {
        /**
         * Formats a section as type(name) for the bridge and viaduct log.
         */
        private fun describeRoadStructSection(section: RoadStructSection): CharSequence {
            val type = section.type
            val name = section.name
            return type.toString() + "(" + name + ")"
        }
    }
}
