/*
 * Builds the data for one car route's detail screen from a route search session: times, distance,
 * toll totals, per-road ETC charges, fuel use, CO2, a guide list and construction notices.
 * createDetail is the only public entry point. It finds the route and its car summary by
 * identifier, derives the figures, and hands the two lists to private builders. The guide builder
 * walks the session's guide points in order, carrying a pending road name, a running distance and
 * a via counter from one point to the next. Construction items become click handlers that go
 * through the navigator and then through the optional callback.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.data.construction.ConstructionInfo
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.account.UserCarInformation
import com.sysazo.local.bike.data.route.IcType
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.stargazing.StargazingForecast
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultNavigator
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.ChargeInfo
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo
import java.util.Date
import app.routesearch.RouteSearchSession
import app.util8.arrivalTime
import app.util8.getChargeDetail
import app.util8.departureTime
import app.util8.destinationLocation
import app.util8.destinationName
import app.util8.getDisplayName
import app.util8.displayRoadName
import app.util8.getPassTime
import app.util8.originLocation
import app.util8.originName
import app.util8.toCoord

/**
 * Snapshot for one route's detail view. total pairs a car-type display resource id with the route
 * charge, and co2 is derived from consumptionFuel.
 */
data class RouteDetailData(
    val departure: Date,
    val departureLocation: NTGeoLocation,
    val arrive: Date,
    val distance: Int,
    val total: Pair<Int, Int>,
    val chargeDetails: List<Pair<String, Int>>,
    val isIncludeCashOnlyTollGate: Boolean,
    val consumptionFuel: Double,
    val fuel: Double,
    val co2: Int,
    val useEtc: Boolean,
    val roadChargeInfoList: List<RoadChargeInfo>,
    val guidePointList: List<RouteSummaryGuideItemViewModel>,
    val constructionList: List<ConstructionViewModel>,
    val sunriseSunset: StargazingForecast?,
) {

    companion object {
        /**
         * Multiplied by consumptionFuel and truncated to get co2, so 2.5 gives 5800.
         */
        private const val CARBON_FOOTPRINT = 2320 // 炭素排出係数

        /**
         * Turns a spot name into the MyHome or MyOffice enum name when it equals the location's
         * latitude and longitude milliseconds joined with an h or o suffix. For example, 128000000
         * and 503000000 give "128000000503000000h", which maps to MyHome. Any other name passes
         * through unchanged, and null gives null.
         */
        private fun checkMyArea(name: String?, location: NTGeoLocation): String? {
            if (name == null) return null
            val home = "${location.latitudeMillSec}${location.longitudeMillSec}h"
            val office = "${location.latitudeMillSec}${location.longitudeMillSec}o"
            return when (name) {
                home -> RouteSpotName.MyHome.name
                office -> RouteSpotName.MyOffice.name
                else -> name
            }
        }

        /**
         * Creates one view model per item, in item order, and gives an empty list when
         * construction or its items are null. A click opens the url in a web view dialog or in the
         * browser, depending on the item's flag, and then calls click with the item. If navigator
         * is null, only the callback runs.
         */
        private fun createConstructionViewModel(
            construction: ConstructionInfoItems?,
            navigator: RouteResultNavigator?,
            click: ((ConstructionInfo) -> Unit)?
        ): List<ConstructionViewModel> {
            return buildList {
                construction?.items?.forEach { info ->
                    ConstructionViewModel(
                        text = info.textlinkText,
                        url = info.textlinkUrl,
                        onClickListener = { url ->
                            if (info.isWebViewDialog) {
                                navigator?.showWebViewDialog(url)
                            } else {
                                navigator?.openBrowser(url)
                            }
                            click?.invoke(info)
                        },
                    ).also {
                        add(it)
                    }
                }
            }
        }

        /**
         * Collects pairs of guide point index and item, so each new item can read the index of the
         * one before it, and drops the indices at the end. Start sits at index 0. An unknown
         * identifier gives an empty list.
         */
        private fun createRouteSummaryGuideList(
            identifier: NTRouteSummary.RouteSearchIdentifier,
            result: RouteSearchSession,
            hasWalkRoute: Boolean,
            isTrainGoal: Boolean,
        ): List<RouteSummaryGuideItemViewModel> {
            val route = result.findRoute(identifier) ?: return emptyList()
            val guidance = route.guidanceResult

            // A missing origin location falls back to a default NTGeoLocation, and a null name
            // becomes an empty string.
            val departureName = checkMyArea(route.originName, route.originLocation ?: NTGeoLocation()) ?: ""
            // A missing departure time falls back to now, which also shifts every arrivalMinute
            // computed below.
            val departureTime = route.departureTime ?: Date()
            val destinationName =
                checkMyArea(route.destinationName, route.destinationLocation ?: NTGeoLocation()) ?: ""
            val arriveTime = route.arrivalTime ?: Date()
            // Only voice-guided via spots are kept. Type-2 guide points are matched to this
            // filtered list by position.
            val viaSpots = result.section.viaSpotList.filter { it.hasVoiceGuide() }
            // Starts at -1 so that the first via point increments it to 0 before the lookup.
            var viaIndex = -1
            return buildList<Pair<Int, RouteSummaryGuideItemViewModel>> {
                add(
                    0 to RouteSummaryGuideItemViewModel.Start(
                        departureName,
                        departureTime
                    )
                )
                // Holds the road name of points not yet emitted as a Link. It is cleared after a
                // Via or a Node so that the road already shown is not emitted again.
                var beforeRoadName: String? = null
                // Adds up distanceFromPrevPoint over every point so far and is never reset, so
                // Ic.distance is cumulative from the first guide point.
                var beforeRoadDistance = 0
                result.getGuidePointsFor(identifier)?.forEachIndexed { index, point ->
                    val eventDistance = (last().first as Int)
                    beforeRoadDistance += point.distanceFromPrevPoint
                    // Only the first type picks the branch. The IC types are checked further down
                    // against the whole list.
                    when (point.guidePointTypes.first()) {
                        // 目的地
                        1 -> {
                            add(
                                point.index to RouteSummaryGuideItemViewModel.Link(
                                    name = point.displayRoadName,
                                    distance = guidance.getGpDistance(
                                        eventDistance,
                                        point.index
                                    )
                                )
                            )
                            add(
                                point.index to RouteSummaryGuideItemViewModel.Goal(
                                    name = destinationName,
                                    date = arriveTime,
                                    hasWalkRoute = hasWalkRoute,
                                    isTrain = isTrainGoal,
                                )
                            )
                            // Goes on to the next point, skipping the IC checks for this one. It
                            // does not stop the loop.
                            return@forEachIndexed
                        }

                        // 立寄地点
                        2 -> {
                            add(
                                point.index to RouteSummaryGuideItemViewModel.Link(
                                    name = point.displayRoadName,
                                    distance = guidance.getGpDistance(
                                        eventDistance,
                                        point.index
                                    )
                                )
                            )
                            // For example, the third via point with only two voiced spots gets
                            // viaIndex 2, getOrNull returns null, and the label is [Via3].
                            viaIndex++
                            // 名前がない立寄地点は1始まりの番号で表示
                            val viaName = viaSpots.getOrNull(viaIndex)?.let { spot ->
                                val spotName = spot.getDisplayName()
                                // Uses the spot's first location. The cast throws if that entry is
                                // not an NTRouteSpotLocation, and an empty locationList throws as
                                // well.
                                val spotLocation = (spot.locationList[0] as NTRouteSpotLocation).location
                                checkMyArea(spotName, spotLocation)
                            } ?: "[Via${viaIndex + 1}]"
                            add(
                                point.index to RouteSummaryGuideItemViewModel.Via(
                                    name = viaName,
                                    date = route.getPassTime(point.index),
                                    viaIndex = viaIndex,
                                )
                            )
                            beforeRoadName = null
                        }

                        else -> {
                            // A Link for the previous road is emitted only when the name changes.
                            // Consecutive points on one road therefore merge into a single Link
                            // that runs from the last emitted item to this point.
                            if (beforeRoadName != null && point.displayRoadName != beforeRoadName) {
                                add(
                                    point.index to RouteSummaryGuideItemViewModel.Link(
                                        name = beforeRoadName,
                                        distance = guidance.getGpDistance(
                                            eventDistance,
                                            point.index
                                        )
                                    )
                                )
                            }
                            beforeRoadName = point.displayRoadName

                            // isTarget or a listed type forces a Link for the current road, plus a
                            // Node when the intersection has a name.
                            if (point.isTarget || isDisplayTarget(point.guidePointTypes)) {
                                add(
                                    point.index to RouteSummaryGuideItemViewModel.Link(
                                        name = point.displayRoadName,
                                        distance = guidance.getGpDistance(
                                            eventDistance,
                                            point.index
                                        )
                                    )
                                )
                                if (point.intersectionName.name.isNotEmpty()) {
                                    add(
                                        point.index to RouteSummaryGuideItemViewModel.Node(
                                            name = point.intersectionName.name,
                                            date = route.getPassTime(point.index),
                                            libra = point,
                                        )
                                    )
                                    // Clearing the name here stops the next road change from
                                    // adding a second Link for a road already shown.
                                    beforeRoadName = null
                                }
                            }
                        }
                    }

                    val pass = route.getPassTime(point.index)
                    // Whole minutes from departure to passing this point, truncated by integer
                    // division. For example, 95 seconds gives 1.
                    val time = ((pass.time - departureTime.time) / 1000 / 60).toInt()
                    if (point.guidePointTypes.contains(NTGpInfo.GuidePointType.IC_IN)) {
                        // An entry IC takes its road name and direction from the next guide point,
                        // fetched again from the session at index + 1.
                        val roadInfo = result.getGuidePointsFor(identifier)?.get(index + 1)
                        add(
                            point.index to RouteSummaryGuideItemViewModel.Ic(
                                name = point.intersectionName.name,
                                roadName = roadInfo?.displayRoadName ?: "",
                                highwayUpDown = roadInfo?.highwayUpDown,
                                date = pass,
                                arrivalMinute = time,
                                icType = IcType.IN,
                                distance = beforeRoadDistance,
                                coord = point.location.toCoord()
                            )
                        )
                    }
                    // An exit IC uses this point's own road. A point that carries both types gets
                    // two Ic items, entry first.
                    if (point.guidePointTypes.contains(NTGpInfo.GuidePointType.IC_OUT)) {
                        add(
                            point.index to RouteSummaryGuideItemViewModel.Ic(
                                name = point.intersectionName.name,
                                roadName = point.displayRoadName,
                                highwayUpDown = point.highwayUpDown,
                                date = pass,
                                arrivalMinute = time,
                                icType = IcType.OUT,
                                distance = beforeRoadDistance,
                                coord = point.location.toCoord()
                            )
                        )
                    }
                }
            }.map { it.second }
        }

        /**
         * True when any of the listed values appears anywhere in the list, not only in the first
         * position.
         */
        private fun isDisplayTarget(types: List<Any?>): Boolean {
            return types.contains(2) ||
                    types.contains(1) ||
                    types.contains(4) ||
                    types.contains(3) ||
                    types.contains(65539)
        }

        /**
         * Returns null when the identifier, the session, the route or a car route summary is
         * missing. The safe cast rejects any other summary type.
         */
        fun createDetail(
            identifier: NTRouteSummary.RouteSearchIdentifier? = null,
            libraResult: RouteSearchSession? = null,
            carType: CarType,
            displacement: Int,
            userCarInfo: UserCarInformation,
            isUseEtc: Boolean,
            construction: ConstructionInfoItems? = null,
            sunriseSunset: StargazingForecast? = null,
            navigator: RouteResultNavigator? = null,
            fuelEfficiency: Double? = null,
            click: ((ConstructionInfo) -> Unit)? = null
        ): RouteDetailData? {
            identifier ?: return null
            libraResult ?: return null
            val route = libraResult.findRoute(identifier) ?: return null
            val routeSummary = libraResult.findRouteSummary(identifier) as? NTCarRouteSummary
                ?: return null
            // Computed only when ETC is used. It is true if any guide point's charge detail is not
            // available for ETC. It is false when ETC is off or when there are no guide points or
            // charge details.
            val isIncludeCashOnlyTollGate =
                libraResult
                    .takeIf {
                        isUseEtc
                    }
                    ?.getGuidePointsFor(identifier)
                    ?.mapNotNull {
                        it.getChargeDetail()
                    }
                    ?.any {
                        !it.isAvailableEtc
                    } ?: false
            // Name and charge pairs in summary order. A null list gives an empty list.
            val chargeDetails = routeSummary.chargeDetailList?.map {
                it.name to it.charge
            } ?: emptyList()

            val roadChargeInfoList = mutableListOf<RoadChargeInfo>()
            // Filled only with ETC. A road without etcDetails still gets an entry, with an empty
            // chargeInfo.
            if (isUseEtc) {
                routeSummary.chargeDetailList?.forEach {
                    val etcChargeInfo = it.etcDetails?.map { detail ->
                        ChargeInfo(
                            chargeType = detail.tollType,
                            charge = detail.charge,
                        )
                    } ?: emptyList()
                    val info = RoadChargeInfo(
                        roadName = it.name,
                        chargeInfo = etcChargeInfo,
                    )
                    roadChargeInfoList.add(info)
                }
            }
            // REGISTER takes the display resource from the user's registered car instead of from
            // the selected type.
            val carTypeName = if (carType == CarType.REGISTER) {
                userCarInfo.carType.displayResId
            } else carType.displayResId
            // An explicit fuelEfficiency overrides the displacement-based average.
            val fuel = fuelEfficiency ?: CarType.averageFuelEconomyOf(displacement)
            // For example, a distance of 45000 and fuel 15 give 3.0 here and a co2 of 6960. A fuel
            // of 0.0 gives Infinity, and toInt then saturates co2 to Int.MAX_VALUE.
            val consumptionFuel = routeSummary.distance / 1000.0 / fuel
            val departure = route.departureTime ?: Date()
            // Taken from the route result's departure coordinates, not from the origin location
            // used for the Start name.
            val departureLocation = NTGeoLocation(
                route.routeResult.departure.latitude,
                route.routeResult.departure.longitude
            )
            val arrive = route.arrivalTime ?: Date()
            // The guide list is built with hasWalkRoute and isTrainGoal set to false, so the Goal
            // item never shows a walk or train ending here.
            return RouteDetailData(
                departure = departure,
                departureLocation = departureLocation,
                arrive = arrive,
                distance = routeSummary.distance,
                total = carTypeName to routeSummary.charge,
                chargeDetails = chargeDetails,
                isIncludeCashOnlyTollGate = isIncludeCashOnlyTollGate,
                consumptionFuel = consumptionFuel,
                fuel = fuel,
                co2 = (consumptionFuel * CARBON_FOOTPRINT).toInt(),
                useEtc = isUseEtc,
                roadChargeInfoList = roadChargeInfoList.toList(),
                guidePointList = createRouteSummaryGuideList(
                    identifier = identifier,
                    result = libraResult,
                    hasWalkRoute = false,
                    isTrainGoal = false,
                ),
                constructionList = createConstructionViewModel(
                    construction = construction,
                    navigator = navigator,
                    click = click,
                ),
                sunriseSunset = sunriseSunset,
            )
        }
    }
}
