/*
 * Keeps one NavigationTemplate.Builder in step with the guidance state for a car screen: each
 * updateGuide call sets the routing step, sets the destination estimate during navigation, and
 * sets the background color. The current step comes from a wrong-entry point when that guide is
 * enabled and present, from a searched road-name point in follow-road mode, or from the TARGET
 * guide point otherwise. Lane, junction-target and list images come from three image helpers owned
 * by this object, which destroy releases. Follow-road selection also adds or removes the ride mode
 * marker on the map, so repeated updates keep that marker in sync.
 */
package com.sysazo.auto.screen.navigation

import helper.GuidePointChecker
import helper.breakPointTarget
import app.util8.getDisplayRoadName
import app.util8.nextWrongEntryPointGuidePointData
import settings.AutoSettingsProvider
import flag.FlagChecker
import android.content.Context
import android.graphics.Bitmap
import androidx.car.app.CarContext
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.navigation.model.Lane
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.core.content.ContextCompat
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.navigation.image.ImageGuideLane
import com.sysazo.auto.screen.navigation.image.ImageGuideList
import com.sysazo.auto.screen.navigation.image.ImageGuideTarget
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.guidepoint.PassingPoint
import app.analytics.AnalyticsLogger
import settings.AppSettings
import com.sysazo.local.bike.data.garage.EngineDisplacement
import settings.RouteMode
import java.util.Date
import java.util.TimeZone

/**
 * The constructor's carContext is used only to build the lane image helper; later calls take a
 * CarContext argument each time.
 */
class NavigationTemplateBuilder(carContext: CarContext, val manager: AutoManager, navigationAction: ActionStrip, var mapAction: ActionStrip) {
    private val imageGuideLane = ImageGuideLane(carContext)
    private val imageGuideTarget = ImageGuideTarget()
    private val imageGuideList = ImageGuideList()
    /**
     * One shared, mutable builder: updates keep setting fields on this instance, so a value set
     * earlier, such as a travel estimate, stays until it is overwritten; panning the map only logs
     * an analytics event.
     */
    var builder: NavigationTemplate.Builder = NavigationTemplate.Builder()
        .setActionStrip(navigationAction)
        .setMapActionStrip(mapAction)
        .setPanModeListener { AnalyticsLogger.logEvent("AA_Map_Top_Pan") }

    /**
     * Releases the three image helpers; the template builder and its last settings are left
     * untouched.
     */
    fun destroy() {
        imageGuideLane.destroy()
        imageGuideTarget.destroy()
        imageGuideList.destroy()
    }

    fun updateGuide(carContext: CarContext, guidanceInfo: GuidanceInfo, engineDisplacement: EngineDisplacement, onReset: () -> Unit) {
        createRoutingInfo(carContext, guidanceInfo, engineDisplacement)?.let { routingInfo ->
            builder.setNavigationInfo(routingInfo)
        } ?: run {
            if (builder.build().navigationInfo != null && manager.libra.isFollowRoadNavigation() && !manager.libra.isDuringNavigation()) {
                onReset()
                manager.map.removeRideModeMarker()
            }
        }
        // Outside navigation no estimate is set here, so an estimate set earlier stays on the
        // builder.
        if (manager.libra.isDuringNavigation()) {
            createTravelEstimate(carContext, guidanceInfo).let { estimado ->
                builder.setDestinationTravelEstimate(estimado)
            }
        }
        // While navigating, the color follows the TARGET guide point; otherwise the NORMAL point
        // is fetched but a fixed background resource is used instead.
        val target = if (manager.libra.isDuringNavigation()) guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)) else guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceTargetType.NORMAL))
        setBackgroundColor(builder, carContext, if (manager.libra.isDuringNavigation()) GuideBackgroundColor.getColor(carContext, target) else R.color.guide_background_without_navi)
    }

    /**
     * Stores the strip as well as applying it, so the field and the builder agree.
     */
    fun updateMapAction(action: ActionStrip) {
        mapAction = action
        builder.setMapActionStrip(action)
    }

    private fun createRoutingInfo(carContext: CarContext, info: GuidanceInfo, engineDisplacement: EngineDisplacement): RoutingInfo? {
        // Wrong-entry guidance wins over every other step whenever the setting is on and a next
        // wrong-entry point exists.
        val wrongEntry = if (AutoSettingsProvider.isWrongEntryGuideEnabled(carContext)) info.nextWrongEntryPointGuidePointData() else null
        val current = if (wrongEntry != null) {
            wrongEntry
        } else {
            // Follow-road mode means road-following guidance without an active route; only then is
            // the road-name search used, and that search also updates the ride mode marker.
            val followRoad = manager.libra.isFollowRoadNavigation() && !manager.libra.isDuringNavigation()
            if (followRoad) getFollowRoadTarget(info) else info.getGuidePoint(info.getTargetIndex(GuidanceTargetType.TARGET))
        }
        // A missing step point yields a distance of 0 and the fallback step text.
        val builder = RoutingInfo.Builder().setCurrentStep(createSetStep(carContext, current, null != wrongEntry), createDistance(current?.distanceMeters ?: 0))
        // The junction image is optional; without a bitmap the routing info carries only the
        // current step.
        createJunctionImage(carContext, info, current, engineDisplacement)?.let { builder.setJunctionImage(createCarIcon(it)) }
        return builder.build()
    }

    private fun createSetStep(carContext: CarContext, target: PassingPoint?, wrongFlg: Boolean = false): Step {
        // For wrong entry the target point is ignored: the step shows a fixed warning text and the
        // WRONG_ENTRY maneuver icon.
        if (wrongFlg) {
            return ManeuverType.WRONG_ENTRY.let {
                Step.Builder(carContext.getString(R.string.guide_wrong_entry))
                    .setManeuver(
                        Maneuver.Builder(it.maneuver)
                            .setIcon(createCarIcon(carContext, it.imageRes)).build()
                    )
                    .build()
            }
        }
        // A null target, a target without guidePoint and an empty road name all fall back to the
        // same guide_latest text.
        return if (target == null) {
            Step.Builder(carContext.getString(R.string.guide_latest))
                .build()
        } else {
            target.guidePoint?.let {
                val road = it.getDisplayRoadName().takeIf { list -> list.isNotEmpty() } ?: carContext.getString(R.string.guide_latest)
                val builder = Step.Builder(road)
                // Points with no mapped maneuver type get a step without a maneuver.
                ManeuverType.fromGuidePoint(it)?.let { maneuverType ->
                    builder.setManeuver(
                        Maneuver.Builder(maneuverType.maneuver)
                            .setIcon(
                                if (manager.libra.isDuringNavigation()) {
                                    // Outside navigation every maneuver shows the same generic
                                    // icon, whatever its type.
                                    createCarIcon(carContext, maneuverType.imageRes)
                                } else {
                                    createCarIcon(carContext, R.drawable.auto_ic_maneuver_icon_1)
                                }
                            ).build()
                    )
                }
                imageGuideLane.updateGuide(carContext, target)?.let { bitmap ->
                    builder.setLanesImage(createCarIcon(bitmap))
                    // The Car App library rejects a step that has a lanes image but no lane, so
                    // one empty Lane is added alongside the bitmap.
                    val laneBuilder = Lane.Builder()
                    builder.addLane(laneBuilder.build())
                }
                builder.build()
            }
        } ?: Step.Builder(carContext.getString(R.string.guide_latest)).build()
    }

    private fun createTravelEstimate(carContext: CarContext, info: GuidanceInfo): TravelEstimate {
        // In Via mode the estimate targets the next via point; in other modes, or when no via
        // point is returned, it uses the point at index guidePointCount.
        val guideViewData = if (AppSettings.getInstance(carContext).routeMode == RouteMode.Via) {
            info.getGuidePoint(info.nextViaGuidePointIndex)
        } else {
            null
        } ?: info.getGuidePoint(info.guidePointCount)
        // Arrival is now plus the forecast seconds, in the Asia/Tokyo zone: a forecast of 600 s
        // gives an arrival ten minutes from now and 600 remaining seconds, while a null point
        // gives 0 m and the current time.
        return TravelEstimate.Builder(
            createDistance(guideViewData?.distanceMeters ?: 0),
            DateTimeWithZone.create(Date().time + (guideViewData?.forecastPassSeconds ?: 0L) * 1000, TimeZone.getTimeZone("Asia/Tokyo"))
        )
            .setRemainingTimeSeconds(guideViewData?.forecastPassSeconds ?: 0L).build()
    }

    /**
     * Picks the follow-road display point and keeps the ride mode marker matching it: a found
     * point gets a marker at its location, and no match removes the marker.
     */
    private fun getFollowRoadTarget(info: GuidanceInfo): PassingPoint? {
        var existsMapMarker = false
        var selectTarget: PassingPoint? = null
        // Without a NORMAL target, returns null and leaves the marker as it is.
        val target = info.getGuidePoint(info.getTargetIndex(GuidanceTargetType.NORMAL)) ?: return null
        // A target without guidePoint also returns null with no marker change.
        target.guidePoint?.let { basePoint ->
            if (GuidePointChecker.isBreakPoint(basePoint)) {
                // At a break point the break-point target replaces the road-name search even when
                // it is null, and in that case the marker is removed.
                selectTarget = info.breakPointTarget()
                existsMapMarker = true
            }
            if (!existsMapMarker) {
                // Searches from the base point's index to the end of the list; an index equal to
                // the size passes the check but gives an empty list and no match, and an
                // out-of-range index skips the search.
                info.getGuidePointList(GuidanceTargetType.NORMAL).let { guidePointList ->
                    guidePointList.takeIf { basePoint.index in 0..guidePointList.size }
                        ?.subList(basePoint.index, guidePointList.size)
                }?.let { list ->
                    for (viewData in list) {
                        val point = viewData.guidePoint
                        val hasRoadName = point.getDisplayRoadName().isNotEmpty()
                                || point.signboard != null
                                || point.roadNumber != -1
                                || point.exitNumber != -1
                        // The first point under 2000 m with a road name, signboard, road number or
                        // exit number wins; for example, a named point at 2500 m followed by one
                        // at 1800 m with exit number 3 selects the 1800 m point.
                        if (viewData.distanceMeters < SHOW_INTERSECTION_MAX_DISTANCE && hasRoadName) {
                            // 交差点間の道路名探索
                            selectTarget = viewData
                            break
                        }
                    }
                }
            }
            selectTarget?.let {
                manager.map.addRideModeMarker(it.guidePoint.location)
                return it
            }
            manager.map.removeRideModeMarker()
        }
        return selectTarget
    }

    /**
     * Uses one color for both the normal and the dark variant of the custom CarColor.
     */
    private fun setBackgroundColor(builder: NavigationTemplate.Builder, context: Context, resId: Int) {
        ContextCompat.getColor(context, resId).let { colorInt ->
            builder.setBackgroundColor(CarColor.createCustom(colorInt, colorInt))
        }
    }

    /**
     * The target image, when its flag is on and it returns a bitmap, takes priority over the list
     * image; the result is null when neither produces one.
     */
    private fun createJunctionImage(
        carContext: CarContext, info: GuidanceInfo,
        target: PassingPoint?,
        engineDisplacement: EngineDisplacement
    ): Bitmap? {
        val isDisplayByDistance = FlagChecker.isTargetImageEnabled(carContext)
        val existsGuide = FlagChecker.isListImageEnabled(carContext)
        if (isDisplayByDistance) {
            imageGuideTarget.updateGuide(
                info,
                target,
                engineDisplacement
            )?.let { return it }
        }
        if (existsGuide) {
            imageGuideList.updateGuide(carContext, info)?.let { return it }
        }
        return null
    }

    companion object {
        /**
         * Distance limit in meters, compared with distanceMeters in the road-name search.
         */
        private const val SHOW_INTERSECTION_MAX_DISTANCE = 2000
    }
}
