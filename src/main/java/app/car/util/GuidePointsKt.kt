/*
 * Helpers that read the current guidance state and turn its guide points into display data for the
 * car screen: the list rows, sign board and guide images, lane items, the maneuver type, names and
 * distances. Most of them look up the point for a target group with
 * getGuidePoint(getTargetIndex(group)) and return null, an empty string, false or 0 when no point
 * is found. The list helpers build on each other: createGuideListRowStates takes the capped list
 * from createDispGpViewDataList.
 */
package app.car.util

import android.graphics.Bitmap
import android.text.TextUtils
import com.sysazo.local.bike.R
import app.route.bicycle.GuidePointDistance
import app.route.bicycle.LaneImageType
import com.sysazo.auto.screen.navigation.ManeuverType
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.guidepoint.PassingPoint
import app.util8.getDisplayRoadName
import app.util8.isHighwayToHighway
import kotlin.math.ceil
import app.navi.guidance.GuideListRowState
import app.navi.guidance.LaneInfoViewModel2

/**
 * GPのリストから表示するGPのリストを生成する
 * @param maxCount 表示する最大GP数 (null指定時は上限数無し)
 */
fun GuidanceInfo.createDispGpViewDataList(maxCount: Int? = null): ArrayList<PassingPoint> {
    // The start position is the position in the SHOW list whose guide point index matches the SHOW
    // target. The last match wins, and the start is 0 when nothing matches.
    val currentGpIndex = getTargetIndex(GuidanceTargetType.SHOW)
    var startPosition = 0
    getGuidePointList(GuidanceTargetType.SHOW).forEachIndexed { position, passingPoint ->
        if (passingPoint.guidePoint.index == currentGpIndex) {
            startPosition = position
        }
    }
    val result = ArrayList<PassingPoint>()
    // Example: the list has indexes 10, 11, 12 and 13, the target is 11 and maxCount is 3.
    // Collection starts at 11. If 12 is not a highway-to-highway point, only 11 is returned.
    for (passingPoint in getGuidePointList(GuidanceTargetType.SHOW).drop(startPosition)) {
        if (maxCount != null && result.size >= maxCount) {
            return result
        }
        // The first non-highway point ends the list. Points after it are dropped even if they are
        // highway points.
        if (!passingPoint.guidePoint.isHighwayToHighway) {
            // 一般道が含まれる場合以下のリストから表示削除する
            break
        }
        result.add(passingPoint)
    }
    return result
}

// 次通過済みのGPindex を探す
fun GuidanceInfo.findPreviousGuidePointIndex(): Int {
    // Returns the largest TARGET-list index below the current target index. For indexes 3, 5 and 8
    // with target 8 the result is 5; if no index is lower it is -1.
    return getGuidePointList(GuidanceTargetType.TARGET).run {
        val targetIndex = getTargetIndex(GuidanceTargetType.TARGET)
        filter { it.guidePoint.index < targetIndex }.map {
            it.guidePoint.index
        }
    }.maxOrNull() ?: -1
}

// 表示するGP(最大3件)の行データを逆順で生成する
fun GuidanceInfo.createGuideListRowStates(): ArrayList<GuideListRowState> {
    // The reversal puts the furthest of the at most three points first.
    return createDispGpViewDataList(3).asReversed().map { passingPoint ->
        GuideListRowState(clickListener = ClickHandler()).apply {
            with(passingPoint.guidePoint) {
                position.set(index)
                title.set(intersectionName.name)
                // Passed points show no distance or arrival time. The arrival time is rounded up
                // to whole minutes, so 61 seconds shows as 2 and 0 seconds shows as 0.
                distanceText.set(passingPoint.distanceMeters.takeIf { !passingPoint.passed })
                arrivalTime.set(ceil(passingPoint.forecastPassSeconds / 60.0).toInt().takeIf { !passingPoint.passed })
                backgroundColor.set(if (passingPoint.passed) R.color.navi_parts_route_info_bg_color else android.R.color.transparent)
                this@apply.roadName.set(districtName.value)

                // isEnabled marks a toll gate: the point is an expressway guide and the next one
                // is not.
                val isTollGate = isExpressWayGuide() && !isExpressWayGuideNext()
                isTollGate.let { isEnabled.set(it) }
                // The toll fee goes into laneCount, or null when there is no fee or it is not
                // positive.
                tollGateInfo?.fee?.takeIf { it > 0 }.let { laneCount.set(it) }
                detailState.apply {
                    // The SAPA info is applied first, so the visible flag read in the block below
                    // reflects this point.
                    updateSapaInfo(sapaInfo, true)
                }.let { sapaModel ->
                    if (sapaInfo != null) {
                        // Points with SAPA info show no remaining distance.
                        remainingDistance.set(null)
                    } else {
                        remainingDistance.set(GuidePointDistance.calculate(this, false))
                    }
                    iconState.updateTrafficInfo(trafficInfo)
                    // The row is expanded only when a fee is set and the SAPA detail is hidden.
                    // isHighway then requires both of those to be false, so expanded rows never
                    // count as highway rows.
                    isExpanded.set(laneCount.get() != null && !sapaModel.visible.get())
                    isHighway.set((TextUtils.isEmpty(this@apply.roadName.get()).not() || isEnabled.get()) && sapaModel.visible.get().not() && isExpanded.get().not())
                }
            }
        }
    }.let { ArrayList(it) }
}

// 指定されたGPグループの情報
// サイン板画像を取得する
fun GuidanceInfo.nextBlueSignBoardImage(gpGroup: GuidanceTargetType, scale: Int = 1): Bitmap? {
    // Only positive image ids are loaded. The bitmap is scaled by a whole factor, so a 100x40
    // image at scale 2 becomes 200x80.
    return getGuidePoint(getTargetIndex(gpGroup))?.guidePoint?.signboardImageId?.takeIf { it > 0 }?.let {
        loadImage(it)?.run {
            Bitmap.createScaledBitmap(this, width * scale, height * scale, true)
        }
    }
}

// 指定されたGPグループの情報
// 案内画像を取得する
fun GuidanceInfo.nextGpImage(gpGroup: GuidanceTargetType, scale: Int = 1): Bitmap? {
    // Only the id -1 is rejected here, so 0 is still passed on to loadImage.
    return getGuidePoint(getTargetIndex(gpGroup))?.guidePoint?.guideImageId.takeIf { it != -1 }?.let {
        loadImage(it)?.run {
            Bitmap.createScaledBitmap(this, width * scale, height * scale, true)
        }
    }
}

fun GuidanceInfo.nextGpLaneInfoList(gpGroup: GuidanceTargetType, skipTargetLane: Boolean = false): ArrayList<LaneInfoViewModel2.LaneItem>? {
    // Returns null when there is no target point, or when no lane items were made because lane
    // info is missing or has zero lanes.
    return getGuidePoint(getTargetIndex(gpGroup))?.let { gp ->
        ArrayList<LaneInfoViewModel2.LaneItem>().also { result ->
            gp.guidePoint.laneInfo?.let { laneInfo ->
                // 車線1つずつの情報をリストに詰める
                for (index in 0..7) {
                    // At most 8 lanes are read, so laneNum 10 still gives 8 items.
                    if (laneInfo.laneNum > index) {
                        val laneDirection = laneInfo.getLaneDirection(index)
                        val direction =
                            LaneImageType.values().firstOrNull { it.directionCode == laneDirection } ?: LaneImageType.UNKNOWN
                        result.add(
                            LaneInfoViewModel2.LaneItem(
                                imageType = direction,
                                isAppend = laneInfo.isAppendLane(index),
                                isTargetLane = !skipTargetLane && laneInfo.isTargetLane(index)
                            )
                        )
                    }
                }
            }
        }.takeIf { it.isNotEmpty() }
    }
}

internal fun GuidanceInfo.getTargetDirectionType(): ManeuverType? {
    // Null when there is no current target point or no maneuver for its turn.
    return getGuidePoint(getTargetIndex(GuidanceTargetType.TARGET))?.guidePoint?.let {
        ManeuverType.fromGuidePoint(it)
    }
}

// 指定されたGPグループの交差点名を取得する
fun GuidanceInfo.getIntersectionName(gpGroup: GuidanceTargetType): String? {
    return getGuidePoint(getTargetIndex(gpGroup))?.guidePoint?.intersectionName?.name
}

// 次に走る一般道の名称を取得する
fun GuidanceInfo.getNormalRoadName(): String {
    // Returns an empty string when there is no NORMAL target point.
    return getGuidePoint(getTargetIndex(GuidanceTargetType.NORMAL))?.guidePoint?.run {
        getDisplayRoadName()
    }.orEmpty()
}

// 次案内地点の
// サイン板画像を取得する
fun GuidanceInfo.nextTargetBlueSignBoardImage(scale: Int = 1): Bitmap? {
    return getGuidePoint(getTargetIndex(GuidanceTargetType.TARGET))?.guidePoint?.signboardImageId?.takeIf { it > 0 }?.let {
        loadImage(it)?.run {
            Bitmap.createScaledBitmap(this, width * scale, height * scale, true)
        }
    }
}

fun GuidanceInfo.isNormalGroupVisible(): Boolean {
    // False when no SHOW-group point exists; isShowGroupVisible below applies the same rule to the
    // SHOW group.
    return getGuidePoint(getTargetIndex(GuidanceTargetType.NORMAL))?.guidePoint?.isHighwayToHighway ?: false
}

fun GuidanceInfo.isShowGroupVisible(): Boolean {
    return getGuidePoint(getTargetIndex(GuidanceTargetType.SHOW))?.guidePoint?.isHighwayToHighway ?: false
}

/**
 * GPグループの距離
 */
fun GuidanceInfo.getGpDistance(gpGroup: GuidanceTargetType): Int {
    return getGuidePoint(getTargetIndex(gpGroup))?.distanceMeters ?: 0
}
