/*
 * Builds car app navigation models from guidance data. createTrip picks the target and destination
 * points out of GuidanceInfo, then passes each one to createStep for the maneuver text and icon
 * and to createTravelEstimate for distance and arrival time. A missing point does not cause a
 * failure: it gives placeholder text, zero distance and zero remaining time.
 */
package com.sysazo.auto.utils

import app.util8.getDisplayRoadName

import android.content.Context

import androidx.car.app.CarContext
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.navigation.model.Destination
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.car.app.navigation.model.Trip

import com.sysazo.auto.R
import com.sysazo.auto.screen.navigation.ManeuverType
import com.sysazo.auto.screen.navigation.createCarIcon
import com.sysazo.auto.screen.navigation.createDistance

import app.guidepoint.GuidePoint
import app.guidepoint.PassingPoint
import app.guidepoint.GuidanceInfo

import settings.AppSettings
import settings.RouteMode

import java.util.Date
import java.util.TimeZone

/**
 * 詳細な経路/現在の案内ポイント情報を作成します。
 *
 * @param context context
 * @param targetViewData 出力したいPointまたはBranch情報
 * @return Step
 */
fun createStep(context: Context, targetViewData: PassingPoint?): Step {
    var step: Step
    // A null PassingPoint, a null guidePoint or a guidePoint that is not a GuidePoint takes the
    // else branch.
    when (val point = targetViewData?.guidePoint) {
        is GuidePoint -> {
            step = Step.Builder(point.getDisplayRoadName())
                    .also { builder ->
                        // 案内種別が判定できた場合のみManeuverを設定する
                        ManeuverType.fromGuidePoint(point)?.let { type ->
                            builder.setManeuver(Maneuver.Builder(type.maneuver)
                                    .setIcon(createCarIcon(context, type.imageRes))
                                    .build())
                        }
                    }.build()
        }
        else -> {
            // With no usable point, the step gets the localized unknown-situation text as its cue
            // and has no maneuver.
            step = Step.Builder(context.getString(R.string.navigation_situation_unknown)).build()
        }
    }
    return step
}

/**
 * 残り距離と到着予定時刻の情報を作成します。
 *
 * @param gpData 出力したいPointまたはBranch情報
 * @return TravelEstimate
 */
fun createTravelEstimate(gpData: PassingPoint?): TravelEstimate {
    // Arrival is the current wall-clock time plus the forecast seconds in the Asia/Tokyo zone. For
    // example, 90 s gives now + 90,000 ms. With a null point the distance and remaining time are
    // both 0, so arrival is now.
    return TravelEstimate.Builder(
            createDistance(gpData?.distanceMeters ?: 0),
            DateTimeWithZone.create(
                    Date().time + (gpData?.forecastPassSeconds ?: 0L) * 1000,
                    TimeZone.getTimeZone("Asia/Tokyo")))
            .setRemainingTimeSeconds(gpData?.forecastPassSeconds ?: 0L)
            .build()
}

/**
 * 詳細な経路情報を作成します。
 *
 * @param context CarContext
 * @param guidanceInfo 出力したいPointまたはBranch情報
 * @param destinationSpotName 目的地名
 * @return Trip
 */
fun createTrip(context: CarContext, guidanceInfo: GuidanceInfo, destinationSpotName: String): Trip {
    // In Via route mode the destination estimate uses the next via point. In any other mode, or
    // when that lookup returns null, it falls back to the point at index guidePointCount.
    val destinationViewData = when (AppSettings.getInstance(context).routeMode) {
        RouteMode.Via -> guidanceInfo.getGuidePoint(guidanceInfo.nextViaGuidePointIndex)
        else -> null
    } ?: guidanceInfo.getGuidePoint(guidanceInfo.guidePointCount)

    // The TARGET index picks the point for the upcoming step. The NORMAL index further down
    // supplies the current road name, which is an empty string when that point or its road name is
    // null.
    val targetViewData = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))

    return Trip.Builder()
            // 次の案内ポイントの詳細
            .addStep(createStep(context, targetViewData), createTravelEstimate(targetViewData))
            // 目的地の詳細
            .addDestination(
                    Destination.Builder()
                            .setName(destinationSpotName)
                            .build(),
                    createTravelEstimate(destinationViewData))
            // 現在地の道の名前
            .setCurrentRoad(guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL))
                    ?.guidePoint
                    ?.getDisplayRoadName() ?: "")
            .build()
}
