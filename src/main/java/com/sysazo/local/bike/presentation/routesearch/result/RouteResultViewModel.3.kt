package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import app.guidepoint.GuidePoint
import app.routesearch.RouteSearchSession
import app.util8.departureTime
import app.util8.toGuidePointRoadIds
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.soldavo.toSoldaVoData
import com.sysazo.local.bike.data.route.RouteDateCondition
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import timber.log.Timber
import route.paint.RouteType
import java.util.Date

class RouteResultViewModel(
    private val routeSettingUseCase: RouteSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapStateController: MapController,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    val isTunnelAvoidanceActive = ObservableBoolean(false)

    private var isLoading = ObservableBoolean(false)

    private var navigator: RouteResultNavigator? = null

    internal var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null

    private var cautionGroups: List<FeatureRoadSectionGroup> = emptyList()

    private var guidanceRoute: RouteSearchSession? = null

    private val routeSpotList = mutableListOf<RouteResultLocation>()

    private var originalRouteSectionBeforeTunnelAvoidance: NTCarSection? = null

    private var currentRouteSection: NTCarSection? = null

    private var areSubRoutesHidden = false

    private var hiddenSubRouteIds = emptyList<NTRouteSummary.RouteSearchIdentifier>()

    private var hasPreferredTourismRoads = false

    private var isBeforeCautionTabSelected = false

    private var routeSectionBeforeCautionAvoidance: NTCarSection? = null

    private var routeBeforeCautionAvoidance: RouteSearchSession? = null

    private var originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance: NTCarSection? =
        null

    private var preferredStateBeforeCautionAvoidance: PreferredTourismRoadState? = null

    private var identifierBeforeCautionAvoidance: NTRouteSummary.RouteSearchIdentifier? = null

    private var preservedSpotRows: List<TouringRoadSearchRow>? = null

    private var appliedPreferredTourismRoadIds: Set<Int> = emptySet()

    private var appliedPreferredTourismRoadSections: List<PreferredTourismRoadSection> = emptyList()

    private var removedPreferredRoadIds: Set<Int> = emptySet()

    private var avoidingPriority: RoutePriority? = null

    private var avoidRoadIds: Set<Int> = emptySet()

    private var pendingAvoidRoadIds: Set<Int> = emptySet()

    /**
     * Map state and the sub-route hiding flags are reset before drawing, so routes from an earlier
     * result never remain.
     */
    private fun addAllSearchRoute(route: RouteSearchSession) {
        mapStateController.resetState()
        areSubRoutesHidden = false
        hiddenSubRouteIds = emptyList()

        val main = route.searchIdentifier
        val tabs = tabIdentifiers
        if (tabs != null) {
            // Only tab identifiers that have a route in this session are drawn, in tab order; with
            // no tab identifiers only the held caution-tab line is drawn.
            val sortedIdentifiers = tabs.filter { route.findRoute(it) != null }
            sortedIdentifiers.forEach { identifier ->
                val type = if (identifier == main) RouteType.MAIN_ROUTE else RouteType.SUB
                mapStateController.showRoute(
                    route, identifier, type, isAllowedAvoidCongestion()
                )
            }
        }

        // Drawn last as a sub route, after the session's own routes.
        addHeldCautionTabRouteLine()
    }

    private fun addAllSearchRouteMarker(route: RouteSearchSession) {
        mapStateController.clearSpotMarkers()
        mapStateController.addRouteMarker2(route, true)
        reapplyViaArrivalTimeCalloutVisibleIfNeeded()
    }

    private fun addHeldCautionTabRouteLine() {
        val (route, identifier) = heldCautionTabRoute() ?: return
        mapStateController.showRoute(route, identifier, RouteType.SUB, isAllowedAvoidCongestion())
    }

    private fun adoptBeforeCautionRoute() {
        avoidRoadIds = emptySet()
        pendingAvoidRoadIds = emptySet()
        // The avoiding priority is kept while tunnel avoidance is active, since that search
        // condition still applies.
        if (!isTunnelAvoidanceActive.get()) avoidingPriority = null
        routeSectionBeforeCautionAvoidance = null
        discardRouteBeforeCautionAvoidance()
        updateAvoidingCondition()
    }

    private fun applyPreferredState(state: PreferredTourismRoadState) {
        appliedPreferredTourismRoadSections = state.sections
        appliedPreferredTourismRoadIds = state.sections.flatMap { it.roadIds }.toSet()
        hasPreferredTourismRoads = state.sections.isNotEmpty()
        preservedSpotRows = state.rows
        // Restoring a saved state starts again with no removed preferred roads.
        removedPreferredRoadIds = emptySet()
    }

    private fun applyPreferredTourismRoads(
        section: NTCarSection,
        sections: List<PreferredTourismRoadSection>,
    ) {
        setPreferredTourismRoadsToSection(section, sections)
        appliedPreferredTourismRoadSections = sections
        // Road IDs from all sections are flattened into a set, so IDs shared by several sections
        // count once.
        appliedPreferredTourismRoadIds = sections.flatMap { it.roadIds }.toSet()
        hasPreferredTourismRoads = sections.isNotEmpty()
    }

    private fun applySavedDateCondition(section: NTCarSection, dateCondition: RouteDateCondition?) {
        // Leaves the section untouched when there is no saved condition or it does not resolve
        // against the current time.
        val resolved = dateCondition?.resolvedAt(Date()) ?: return
        section.setSpecifyTime(resolved.timeBasis.specifyType, resolved.date)
        saveRouteDateTimeBasis(resolved.date, resolved.timeBasis)
    }

    private fun applySectionIndividualPriorities(
        section: NTCarSection,
        viaList: List<RouteResultLocation>?,
        goal: RouteResultLocation,
    ) {
        // Via priorities are set by list position; a via point without a section priority gets
        // RECOMMEND.
        viaList?.forEachIndexed { index, point ->
            section.setViaIndividualPriority(
                point.sectionPriority?.toSectionSearchPriority()
                    ?: NTCarRouteSearchPriority.RECOMMEND,
                index,
            )
        }

        routeSettingUseCase.applyRouteSearchCondition(
            section = section,
            isMember = memberUseCase.isMember(),
            isDateTimeUnspecified = true,
        )
        section.setDestinationIndividualPriority(
            goal.sectionPriority?.toSectionSearchPriority() ?: NTCarRouteSearchPriority.RECOMMEND,
        )
    }

    private fun applyTouringRoadInfo(point: RouteResultLocation): RouteResultLocation {
        // Matches only spots with a touring road ID at exactly the same millisecond coordinates;
        // the first match wins and an unmatched point is returned unchanged.
        val spot = routeSpotList.firstOrNull {
            it.touringRoadId != null &&
                it.latMillSec == point.latMillSec &&
                it.lonMillSec == point.lonMillSec
        } ?: return point

        return point.copy(
            isVirtualSpot = spot.isVirtualSpot,
            touringRoadId = spot.touringRoadId,
        )
    }

    /**
     * Ignored while a search is loading, for a tab index with no caution group, when the group
     * yields no road IDs, or when every one of its roads is already avoided.
     */
    private fun avoidCautionRoad(clickedTabIndex: Int) {
        if (isLoading.get()) return
        val group = cautionGroups.getOrNull(clickedTabIndex) ?: return
        val guidanceRoute = this.guidanceRoute
        val roadIds = cautionGroupRoadIds(group, guidanceRoute?.getGuidePointsFor(guidanceRoute.searchIdentifier).orEmpty().toGuidePointRoadIds())
        Timber.Forest.d("酷道回避: 避ける道路ID=%s", roadIds.sorted())
        if (roadIds.isEmpty()) return
        if (getDisplayedAvoidRoadIds().containsAll(roadIds)) return

        // Start again from the route held before avoidance while its tab is selected.
        val baseSection = routeSectionBeforeCautionAvoidance
            .takeIf { isBeforeCautionTabSelected && routeBeforeCautionAvoidance != null }
        val preferredStateForBaseSection = preferredStateBeforeCautionAvoidance
            .takeIf { baseSection != null }
        val baseRouteSectionBeforeCautionAvoidance = baseSection
            ?: this.currentRouteSection
            ?: return

        sendAvoidanceEvent("回避提案_酷道回避")
        val priority = selectedAvoidancePriority()
        // With the before-avoidance tab selected, earlier avoided roads are dropped, so the new
        // search avoids only this group's roads.
        if (isBeforeCautionTabSelected) avoidRoadIds = emptySet()
        if (baseSection != null) {
            preferredStateForBaseSection?.let { applyPreferredState(it) }
        } else if (avoidRoadIds.isEmpty()) {
            // Stored as a copy so later changes to the current section do not alter the snapshot.
            routeSectionBeforeCautionAvoidance = NTCarSection(baseRouteSectionBeforeCautionAvoidance)
            discardRouteBeforeCautionAvoidance()
            val previousRoute = this.guidanceRoute
            routeBeforeCautionAvoidance = previousRoute
            identifierBeforeCautionAvoidance = previousRoute?.searchIdentifier
            preferredStateBeforeCautionAvoidance = PreferredTourismRoadState(appliedPreferredTourismRoadSections, preservedSpotRows)
            val originalRouteSection = originalRouteSectionBeforeTunnelAvoidance
            originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = originalRouteSection?.let(::NTCarSection)
        }

        releaseRouteAfterCautionAvoidance()
        isBeforeCautionTabSelected = false
        avoidingPriority = priority
        // The full set accumulates while pending holds only this request, e.g. avoiding {1, 2}
        // then {3} gives {1, 2, 3} with pending {3}.
        avoidRoadIds = avoidRoadIds + roadIds
        pendingAvoidRoadIds = roadIds
        updateAvoidingCondition()

        // The search runs on a copy, so the base section, which may be the held snapshot, stays as
        // it was.
        val searchSection = NTCarSection(baseRouteSectionBeforeCautionAvoidance)
        val preferredRoadIds = preferredTourismRoadIdsOf(group)
        if (preferredRoadIds.isNotEmpty()) {
            // The section kept from before tunnel avoidance is stripped as well, so the group's
            // preferred tourism roads are removed from both.
            this.originalRouteSectionBeforeTunnelAvoidance?.let {
                stripPreferredTourismRoadsFromSection(it, preferredRoadIds)
            }
            removePreferredTourismRoads(searchSection, preferredRoadIds)
        }

        startRouteSearch(
            overrideCurrentLocation = searchSection,
            shouldAvoidTolledRoads = isTunnelAvoidanceActive.get(),
            avoidingPriority = priority,
        )
    }

    /**
     * Null when no optimized identifier has a car route summary.
     */
    private fun avoidanceTabIdentifier(after: RouteSearchSession) = optimizeSearchedRoute(after).firstOrNull { identifier ->
        after.findRouteSummary(identifier) is NTCarRouteSummary
    }

    // Distance and travel time fall back to -1 when the guidance result cannot be read.
    private fun GuidePoint.buildSapa(searchResult: RouteResultStore?): Sapa {
        val guidanceResult = searchResult?.guidanceResult
        val index = this.index
        // Distance is null when there is no guidance result, while travel time stays 0 in that
        // case.
        val distance = if (guidanceResult != null) {
            if (guidanceResult.e()) {
                val distance = guidanceResult.ndkNvGuidanceResultGetGpDistance(
                    guidanceResult.a,
                    -1,
                    index,
                )
                // f() is called only after e() returned true, pairing each successful open with
                // one release.
                guidanceResult.f()
                distance
            } else -1
        } else null

        var time = 0
        if (guidanceResult != null) {
            if (guidanceResult.e()) {
                time = guidanceResult.ndkNvGuidanceResultGetGpTravelTime(
                    guidanceResult.a,
                    -1,
                    index,
                )
                guidanceResult.f()
            } else time = -1
        }

        val sapaInfo = this.sapaInfo
        return Sapa(
            sapaInfo?.sapaId,
            intersectionName.name.ifEmpty { "SA・PA" },
            sapaInfo?.facilityList?.toList(),
            distance,
            time,
            searchResult?.departureTime?.let { Date(it.time + time * 1000) },
            sapaInfo?.sapaType,
            location,
        )
    }

    private companion object {

        private fun invokeCallback(function: Function1<Any?, Unit>, value: Any?) {
            function.invoke(value)
        }

        private fun windDisasterDetailAction(model: RouteResultViewModel, index: Int) = model.showWindDisasterDetail(index)

        private fun carSizeSoldaVoAction(model: RouteResultViewModel, roadRegulations: List<NTSoldaVoData>) {
            model.navigator?.showCarSizeSoldaVoDialog(roadRegulations.map { it.toSoldaVoData() })
        }

        private fun avoidanceDetailAction(model: RouteResultViewModel, index: Int) {
            model.sendAvoidanceEvent("地図アイコン_酷道")
            model.showAvoidanceDetail(index)
        }
    }
}
