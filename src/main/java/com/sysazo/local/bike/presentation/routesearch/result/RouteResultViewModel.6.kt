package com.sysazo.local.bike.presentation.routesearch.result

import androidx.lifecycle.ViewModel
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTNvRouteResult
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.RouteDirectionType
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.IcType
import com.sysazo.local.bike.data.route.RouteInOutIc
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteSummary
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.winddisaster.WindDisasterSection
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import app.routesearch.RouteSearchSession
import app.util8.StreetDistanceComparator
import app.util8.StreetSequenceComparator
import app.util8.arrivalTime
import app.util8.departureTime
import app.util8.getDisplayRoadName
import app.util8.getPassTime
import app.util8.getTransitTimeToPosition
import app.util8.toCoord
import java.util.Date

class RouteResultViewModel : ViewModel(),
    OnMapEventHandler,
    MapDirectionListener,
    MapEventListener {

    private lateinit var summaryViewModels: List<RouteSummaryItemViewModel>

        private lateinit var mapStateController: MapController

        private lateinit var routeSpotList: MutableList<RouteResultLocation>

        internal var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null

    private var routeAfterCautionAvoidance: RouteSearchSession? = null

    private var isBeforeCautionTabSelected = false

    private fun createRouteTabViewModels(selected: RouteSummary): List<RouteTabViewModel> =
        if (routeAfterCautionAvoidance != null) {
            // The selected summary fills whichever caution tab is current, and the other tab is
            // built fresh. If either one is null, the tabs fall back to one per summary.
            val beforeCaution = if (isBeforeCautionTabSelected) selected else createBeforeAvoidanceSummary()
            val afterCaution = if (isBeforeCautionTabSelected) createAvoidanceSummary() else selected
            when {
                beforeCaution != null && afterCaution != null -> {
                    listOf(
                        RouteTabViewModel(
                            summary = beforeCaution,
                            selectedRoute = selected,
                            cautionTab = RouteTabViewModel.CautionTab.BEFORE_AVOIDANCE,
                        ),
                        RouteTabViewModel(
                            summary = afterCaution,
                            selectedRoute = selected,
                            cautionTab = RouteTabViewModel.CautionTab.AVOIDANCE,
                        ),
                    )
                }
                else -> {
                    summaryViewModels.map { RouteTabViewModel(summary = it.routeSummary, selectedRoute = selected) }
                }
            }
        } else {
            summaryViewModels.map { RouteTabViewModel(summary = it.routeSummary, selectedRoute = selected) }
        }

    private fun createSapaList(route: RouteSearchSession, identifierSummary: NTRouteSummary.RouteSearchIdentifier): List<Sapa>? {
        val routeResult = route.findRoute(identifierSummary)
        // The result is null when the route has no guide points. Only points that have sapaInfo
        // reach buildSapa.
        return route.getGuidePointsFor(identifierSummary)
            ?.asSequence()
            ?.filter { it.guidePointTypes.contains(65538) }
            ?.filter { it.sapaInfo != null }
            ?.map { guidePoint -> guidePoint.buildSapa(routeResult) }
            ?.toList()
    }

    private fun createSimpleSection(provider: RouteResultLocationProvider) = NTCarSection().apply {
        // Origin and goal are both converted with the same routeSpotLocation from the map
        // controller.
        val coord = mapStateController.routeSpotLocation
        originSpot = provider.origin.toRouteSpot(coord)
        destinationSpot = provider.goal.toRouteSpot(coord)
    }

    private fun createSimpleSectionAppliedRouteSearchSettings(
        provider: RouteResultLocationProvider,
        routeSettingUseCase: RouteSettingUseCase,
        memberUseCase: MemberUseCase,
        myRoute: MyRoute? = null,
        forceFerry: Boolean? = null,
        forcePriority: RoutePriority? = null,
        useFeatureCourseFixedCondition: Boolean = false,
        useSectionPriority: Boolean = false,
    ): NTCarSection {
        // This appends to routeSpotList without clearing it first, and virtual spots are left out.
        routeSpotList.addAll(createRouteSpotList(provider.origin, provider.goal, provider.viaList).withoutVirtualSpots())
        val coord = mapStateController.routeSpotLocation
        // Via spots are added in viaList order after origin and goal are set. A null viaList adds
        // none.
        val section = createSimpleSection(provider).apply {
            provider.viaList?.forEach { addViaSpot(it.toRouteSpot(coord)) }
        }
        // With section priorities, the general search condition is not applied, so forcePriority,
        // forceFerry and useFeatureCourseFixedCondition have no effect.
        if (useSectionPriority) {
            applySectionIndividualPriorities(section, provider.viaList, provider.goal)
        } else {
            routeSettingUseCase.applyRouteSearchCondition(
                section,
                memberUseCase.isMember(),
                forcePriority,
                forceFerry = forceFerry,
                useFeatureCourseFixedCondition = useFeatureCourseFixedCondition,
            )
        }
        // A null or blank shapePointsId leaves the section without restored shape points.
        myRoute?.shapePointsId
            ?.takeIf { it.isNotBlank() }
            ?.also { shapePointsId -> section.setRestoreRouteShapePoints(shapePointsId, RouteDirectionType.SAME) }
        return section
    }

        private fun createSummaries(route: RouteSearchSession): List<RouteSummary> {
            val summaries = mutableListOf<RouteSummary>()
            // A null tabIdentifiers gives no summaries.
            val carSummaryIds = tabIdentifiers?.filter { id ->
                route.findRouteSummary(id) is NTCarRouteSummary
            } ?: emptyList()
            // 各サマリーの表示用優先度（最初の推奨のみ残す）。
            val displayPriorities = carSummaryIds
                .map { resolveDisplayPriority(it, route) }
                .let { RoutePriorityLabelResolver.keepFirstRecommend(it) }
            var ordinaryRouteNumber = 0
            var highwayRouteNumber = 0
            // Highway and ordinary routes are numbered separately in tab order: identifiers
            // [highway, ordinary, highway] get numbers 1, 1 and 2.
            carSummaryIds.forEachIndexed { index, identifier ->
            val ntRouteSummary = route.findRouteSummary(identifier) as? NTCarRouteSummary ?: return@forEachIndexed
            // Priorities are built from the same carSummaryIds list, so the index lines up;
            // getOrNull gives null if that list is shorter.
            val displayPriority = displayPriorities.getOrNull(index)
                if (RouteSummaryItemViewModel.isHighwayRoute(ntRouteSummary)) {
                    highwayRouteNumber++
                    summaries.add(createSummary(identifier, route, routeNumber = highwayRouteNumber, displayPriority = displayPriority) ?: return@forEachIndexed)
                } else {
                    ordinaryRouteNumber++
                    summaries.add(createSummary(identifier, route, routeNumber = ordinaryRouteNumber, displayPriority = displayPriority) ?: return@forEachIndexed)
                }
            }
            return summaries
        }

    private fun createSummary(id: NTRouteSummary.RouteSearchIdentifier, result: RouteSearchSession, routeNumber: Int, displayPriority: RoutePriority?): RouteSummary? {
        val summary = result.findRouteSummary(id)
        if (summary !is NTCarRouteSummary) return null
        val routeResult = result.findRoute(id)
        val priority = RouteSummaryItemViewModel.createPriority(id)
        // 出口・入口IC
        val inOutIcList: List<RouteInOutIc> = if (routeResult != null) {
            // With no departure time, minutes are counted from the current time instead.
            val startTime = routeResult.departureTime ?: Date()
            buildList {
                var distance = 0
                result.getGuidePointsFor(id)?.forEachIndexed { index, pt ->
                    distance += pt.distanceFromPrevPoint
                    val time = routeResult.getPassTime(pt.index)
                    // Elapsed whole minutes since departure, truncated by integer division: for
                    // example 125000 ms after the start gives 2.
                    val minute = ((time.time - startTime.time) / 60000).toInt()
                    if (pt.guidePointTypes.contains(3)) {
                        // 入口IC
                        val nextGuidePoint = result.getGuidePointsFor(id)?.get(index + 1)
                        val icName = pt.intersectionName.name.ifEmpty { "出口" }
                        add(
                            RouteInOutIc(
                                icName = icName,
                                rawIcName = pt.intersectionName.name,
                                roadName = nextGuidePoint?.getDisplayRoadName() ?: "",
                                upDownType = nextGuidePoint?.highwayUpDown,
                                time = time,
                                minute = minute,
                                icType = IcType.IN,
                                distance = distance,
                                coord = pt.location.toCoord(),
                            ),
                        )
                    }
                    if (pt.guidePointTypes.contains(4)) {
                        // 出口IC
                        val icName = pt.intersectionName.name.ifEmpty { "出口" }
                        add(
                            RouteInOutIc(
                                icName = icName,
                                rawIcName = pt.intersectionName.name,
                                roadName = pt.getDisplayRoadName(),
                                upDownType = pt.highwayUpDown,
                                time = time,
                                minute = minute,
                                icType = IcType.OUT,
                                distance = distance,
                                coord = pt.location.toCoord(),
                            ),
                        )
                    }
                }
            }
        } else {
            emptyList()
        }
        // 経由道路名：名称のある道路から上位 2 件を選び、並べ直して重複を除く
        val viaRoadNames = result.findRoute(id)
            ?.g()
            ?.guideSummary
            ?.streetInfoList
            ?.toList()
            ?.filter { info -> info.name?.official?.isNotEmpty() == true || info.name?.nickname?.isNotEmpty() == true }
            ?.sortedWith(StreetDistanceComparator())
            ?.take(2)
            ?.sortedWith(StreetSequenceComparator())
            ?.map { info ->
                if (info.name?.nickname?.isNotEmpty() == true) {
                    info.name!!.nickname!!
                } else {
                    info.name!!.official!!
                }
            }
            ?.distinct()
            ?: emptyList()
        return RouteSummary(
            id = id,
            priority = priority,
            displayPriority = displayPriority,
            routeNumber = routeNumber,
            distance = summary.distance,
            charge = summary.charge,
            time = summary.time,
            startTime = routeResult?.let { it.departureTime },
            arrivalTime = routeResult?.let { it.arrivalTime },
            viaRoadNames = viaRoadNames,
            myRoute = null,
            isHighwayRoute = RouteSummaryItemViewModel.isHighwayRoute(summary),
            inOutIcList = inOutIcList,
        )
    }

    private fun createWindDisasterPassingTime(
        section: WindDisasterSection,
        routeResult: NTNvRouteResult,
        searchResult: RouteResultStore?,
    ): WindDisasterDetailState.PassingTime? {
        return searchResult
            ?.let { it.departureTime }
            ?.let { departureTime ->
                val startTime = routeResult.getTransitTimeToPosition(section.start)?.toInt() ?: return null
                val endTime = routeResult.getTransitTimeToPosition(section.end)?.toInt() ?: return null
                // The offset is added to the departure time as milliseconds. For example, a 10:00
                // departure plus 90000 gives 10:01:30.
                val startTimeText = DateFormat.TIME_SPLIT_COLON.toString(Date(departureTime.time + startTime))
                val endTimeText = DateFormat.TIME_SPLIT_COLON.toString(Date(departureTime.time + endTime))
                WindDisasterDetailState.PassingTime(startTimeText = startTimeText, endTimeText = endTimeText)
            }
    }

        /**
         * Null means there is no avoidance route, so no caution tabs are shown.
         */
        private fun currentCautionTab(): RouteTabViewModel.CautionTab? =
            when {
                routeAfterCautionAvoidance == null -> null
                isBeforeCautionTabSelected -> RouteTabViewModel.CautionTab.BEFORE_AVOIDANCE
                else -> RouteTabViewModel.CautionTab.AVOIDANCE
            }

}
