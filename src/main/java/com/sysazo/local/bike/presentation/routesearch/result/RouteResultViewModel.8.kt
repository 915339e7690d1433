package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.deviceaction.IntentNtjService
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailData
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.usecase.StargazingUseCase
import app.guidepoint.GuidePoint
import app.guidepoint.NamePair
import kotlinx.coroutines.suspendCancellableCoroutine
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import androidx.databinding.ObservableField
import route.paint.RouteType
import app.routesearch.RouteSearchSession
import app.util8.arrivalTime
import app.util8.destinationLocation
import app.util8.toCoord
import kotlin.coroutines.resume

class RouteResultViewModel(
    private val param: RouteSearchParam,
    private val mapSettingUseCase: MapSettingUseCase,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val mapStateController: MapController,
    private val stargazingUseCase: StargazingUseCase,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    private var navigator: RouteResultNavigator? = null

    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null

    private var isNavigationEnableFreeMember = false

    private var intentNtjService: IntentNtjService? = null

    private var hiddenSubRouteIds: List<NTRouteSummary.RouteSearchIdentifier> = emptyList()

    private val isAllowedAvoidCongestion: Boolean
        get() = memberUseCase.isMember || intentNtjService == IntentNtjService.SP_HANKO

    private val isAllowedShowVics: Boolean
        get() = memberUseCase.isMember && mapSettingUseCase.getTrafficRoadTypeFilter() != TrafficRoadTypeFilter.NONE ||
                intentNtjService == IntentNtjService.SP_HANKO

    private fun RouteType.isMainRoute(): Boolean = this == RouteType.MAIN_ROUTE

    private fun findRoadNameForLinkSection(
        guidePoints: List<GuidePoint>,
        subRouteIndex: Int,
        startLinkIndex: Int,
        endLinkIndex: Int,
    ): NamePair? {
        // Drops points with a negative index and points without a non-empty official or popular
        // name. A null roadName is also dropped.
        val validPoints = guidePoints.filter {
            it.subRouteIndex >= 0 && it.linkIndex >= 0 &&
                    it.roadName?.run { officialName.isNotEmpty() || popularName.isNotEmpty() } == true
        }
        // The first match in guidePoints order wins. The link range includes both ends.
        validPoints.firstOrNull {
            it.subRouteIndex == subRouteIndex && it.linkIndex in startLinkIndex..endLinkIndex
        }?.roadName?.let { return it }

        // Falls back to a named guide point at or before the start of the section
        val fallback = validPoints
            .filter {
                // minWithOrNull keeps the earliest qualifying point, by lowest subRouteIndex and
                // then linkIndex, not the one closest to the section. Example: points (0,5) and
                // (1,2) with section (1, start 4) give (0,5).
                it.subRouteIndex < subRouteIndex ||
                        (it.subRouteIndex == subRouteIndex && it.linkIndex <= startLinkIndex)
            }
            .minWithOrNull(compareBy<GuidePoint> { it.subRouteIndex }.thenBy { it.linkIndex })

        return fallback?.roadName
    }

    private var avoidRoadIds: Set<Int> = emptySet()

    private var identifierBeforeCautionAvoidance: NTRouteSummary.RouteSearchIdentifier? = null

    private var isBeforeCautionTabSelected: Boolean = false

    private var guidanceRoute: RouteSearchSession? = null

    private var areSubRoutesHidden = false

    private var routeBeforeCautionAvoidance: RouteSearchSession? = null

    private var routeAfterCautionAvoidance: RouteSearchSession? = null

    // SunTime
    internal suspend fun fetchSunriseSunsetInfo(
        route: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
    ) {
        // Returns before subscribing when the route or its destination can't be found.
        val destinationCoord = route.findRoute(identifier)
            ?.let { it.destinationLocation }
            ?.let { it.toCoord() }
            ?: return
        // The arrival time can be null, and it is passed on as is.
        val arrivalTime = route.findRoute(identifier)?.let { it.arrivalTime }
        // Resumes on both success and error, so a failed sun-time lookup ends this call quietly
        // without updating anything. If the coroutine is cancelled, the subscription is disposed.
        suspendCancellableCoroutine { continuation ->
            val single = stargazingUseCase.getSunTime(listOf(destinationCoord), arrivalTime)
            val disposable = single.subscribe(
                { sunTime ->
                    updateSunTime(identifier, sunTime)
                    continuation.resume(Unit)
                },
                { continuation.resume(Unit) }
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    private var currentRouteSection: NTCarSection? = null

    private val selectedSummaryViewModel: ObservableField<RouteSummarySelectedItemViewModel> = ObservableField()

    private val isSectionRouteTypeSpecified = ObservableBoolean()

    private val routeSpotList = mutableListOf<RouteResultLocation>()

    private fun isRouteArrangeAvailable(): Boolean {
        if (isSectionRouteTypeSpecified.get()) return false
        val paramAllowsArrange = when (param) {
            is FeatureCourse,
            is TouringRoadDetail -> false

            else -> true
        }
        if (!paramAllowsArrange) return false
        if (routeSpotList.any { it.touringRoadId != null }) return false
        if (cautionGroups.isNotEmpty()) return false
        // Returns false when no summary or priority is selected yet.
        val priority = selectedSummaryViewModel.value?.priority?.value ?: return false
        return priority in ROUTE_ARRANGE_AVAILABLE_PRIORITIES
    }

    // Construction
    private val constructionItemMap =
        mutableMapOf<NTRouteSummary.RouteSearchIdentifier, ConstructionInfoItems>()

    /**
     * Compares against enum constant names, so renaming a constant changes the result.
     */
    private fun isNeedConvertSpotName(name: String): Boolean {
        return when (name) {
            RouteSpotName.MyHome.name,
            RouteSpotName.MyOffice.name,
            RouteSpotName.Current.name,
            RouteSpotName.Unknown.name -> true

            else -> false
        }
    }

    private fun PeltaRiaType.isCurrent(): Boolean {
        return this == PeltaRiaType.CURRENT
    }

    private val routeDetails = mutableListOf<RouteDetailData>()

    private fun isAvoidanceAvailable(): Boolean {
        return when (param) {
            is MyRouteResult,
            is FeatureCourse -> false

            is RouteSearchTop -> param.myRoute == null || param.isSavedRouteEdited

            else -> true
        }
    }

    private var avoidanceDetailLocations: List<NTGeoLocation> = emptyList()

    private fun fitMapToAvoidanceDetail() {
        // An empty list leaves the map region unchanged.
        if (avoidanceDetailLocations.isNotEmpty()) {
            navigator?.fitMapRegionToAvoidanceSection(avoidanceDetailLocations)
        }
    }

    // Caution overlay
    private fun getDisplayedAvoidRoadIds(): Set<Int> {
        // The before-avoidance tab shows no avoided roads.
        return if (isBeforeCautionTabSelected) emptySet() else avoidRoadIds
    }

    // The route of the caution tab that is not shown as the guidance route
    private fun heldCautionTabRoute(): Pair<RouteSearchSession, NTRouteSummary.RouteSearchIdentifier>? {
        val afterRoute = routeAfterCautionAvoidance ?: return null
        // Parsed as "if before-tab then afterRoute else (routeBeforeCautionAvoidance ?: return
        // null)". The held route is always the one for the tab that is not selected.
        val targetRoute = if (isBeforeCautionTabSelected) afterRoute else routeBeforeCautionAvoidance ?: return null
        // Identity comparison. When the held route is the guidance route itself, it is not a
        // separate route, so nothing is returned.
        if (targetRoute === guidanceRoute) return null

        val targetIdentifier = if (targetRoute === afterRoute) {
            avoidanceTabIdentifier(afterRoute)
        } else {
            identifierBeforeCautionAvoidance
        } ?: return null

        // Null when the held route no longer contains that identifier, so callers never get a
        // stale pair.
        return if (targetRoute.findRoute(targetIdentifier) != null) {
            targetRoute to targetIdentifier
        } else {
            null
        }
    }

    private var cautionGroups: List<FeatureRoadSectionGroup> = emptyList()

    private fun isEtcApplied(route: NTCarSection? = currentRouteSection): Boolean {
        // The section's own ETC flag takes precedence. The setting is used only when there is no
        // section or the flag is null.
        return route?.getETC() ?: routeSettingUseCase.isEffectiveUseEtc()
    }

    // Starting Navigation
    private fun isAllowedStartNavigation(selectedPriority: RoutePriority): Boolean {
        if (memberUseCase.isMember || isNavigationEnableFreeMember) return true
        // && binds tighter than ||. TOTAL is allowed only with RECOMMEND, while SP_HANKO is
        // allowed for any priority.
        if (intentNtjService == IntentNtjService.TOTAL && selectedPriority == RoutePriority.RECOMMEND ||
            intentNtjService == IntentNtjService.SP_HANKO
        ) return true

        return if (groupDriveUseCase.isJoinedGroup) {
            val goalLocation = guidanceRoute?.section
                ?.destinationSpot
                ?.spotLocation

            // A group member may start only when the goal matches the group's goal and the route
            // has no via spots.
            groupDriveUseCase.isSameGroupGoal(goalLocation) &&
                    guidanceRoute?.section?.viaSpotList.isNullOrEmpty()
        } else false
    }

    private fun getGoalCoord(): Coord? {
        return currentRouteSection
            ?.destinationSpot
            ?.spotLocation
            ?.run { Coord(latitudeMillSec, longitudeMillSec) }
    }

    private fun hideSubRoutes() {
        // Repeated calls do nothing once hidden. Without a guidance route the flag stays false, so
        // a later call can still hide the sub-routes.
        if (areSubRoutesHidden) return
        val guidance = guidanceRoute ?: return
        val guidanceIdentifier = guidance.searchIdentifier
        val subIdentifiers = tabIdentifiers.orEmpty()
            .filter { it != guidanceIdentifier }

        subIdentifiers.forEach {
            mapStateController.removeRoute(guidance, it)
        }
        heldCautionTabRoute()?.let { (route, identifier) ->
            mapStateController.removeRoute(route, identifier)
        }
        // Only the identifiers taken from the guidance session are recorded here. The held
        // caution-tab route is removed but not listed.
        hiddenSubRouteIds = subIdentifiers
        areSubRoutesHidden = true
    }

    companion object {
        private val ROUTE_ARRANGE_AVAILABLE_PRIORITIES = setOf(
            RoutePriority.RECOMMEND,
            RoutePriority.FEE_AVAILABLE_HW_ON_FIRST,
            RoutePriority.FEE_NONAVAILABLE_HW_ON_FIRST,
            RoutePriority.NO_HIGHWAY,
        )
    }
}
