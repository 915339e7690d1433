/*
 * Turns a successful route-matching result into HUD commands. When traffic is on, it stores the
 * current location. Then, under the controller lock, it sends a name message for the target guide
 * point if the target changed. Next it sends a guide command with turn-by-turn, lane,
 * following-target and speed data, and a route info command with via-point, destination and
 * traffic data. Last, it restarts a 2-second delayed message 1 on the speed handler.
 */
package app.guidance.nav

import android.util.Pair
import com.sysazo.components.routesearch.guidance.NTGpInfo
import hudmodel.GuideCommand
import hudmodel.RouteInfoCommand
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import timber.log.Timber
import app.map.control.MapController
import app.map.control.MapResult
import app.ble.message.NameMessage
import navinfo.DistanceMeters
import navinfo.LaneCount
import navinfo.LaneFlags
import navinfo.Speed
import navinfo.TrafficInfo

/**
 * ルート取得結果から案内地点情報・ナビゲーション情報コマンドを送信する。
 */
class RouteResultHandler(
    private val service: MapController,
    private val guidance: HudController
) : (MapResult<*, *>) -> Unit {

    override fun invoke(result: MapResult<*, *>) {
        when (result) {
            is MapResult.MapResultSuccess -> {
                // Returning here also skips rescheduling the speed message at the end.
                if (!service.isTrafficEnabled()) {
                    return
                }
                // The success data is a Triple of guidance info and current location; the casts
                // throw if it has any other shape.
                val data = result.data as Triple<*, *, *>
                val guidanceInfo = data.first as GuidanceInfo
                val locationData = data.second as CurrentLocation
                // Stored on the controller and read back below as currentLocation for the speed
                // field.
                guidance.navigationInfo = locationData
                val stateHolder = guidance.navState
                val writer = Timber.Forest
                writer.tag("SHOEI")
                writer.i("Started:%d", stateHolder)
                // The lock covers only the name-message step. The guide and route info commands
                // below run outside it and check the queuing permission again.
                synchronized(guidance.lock) {
                    if (guidance.getPermittedStateOfCommandQueuing()) {
                        // getTargetIndex gives -1 when there is no usable target. The name step is
                        // then skipped, and the guide step below checks the same index again.
                        val index = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
                        if (index == -1) {
                            writer.tag("SHOEI")
                            writer.i("ルートマッチ結果が不正かまたは初期化状態です。")
                        } else {
                            writer.tag("SHOEI")
                            writer.i(
                                "current : %1\$d, next : %2\$d", guidance.navState, index
                            )
                            // navState holds the index that was last announced, so the name is
                            // sent once for each new target. Reroute completion and
                            // ResetGuidanceAction set it to -1, so the next valid target is sent
                            // again.
                            if (guidance.navState == index) {
                                writer.tag("SHOEI")
                                writer.i("案内対象ガイド地点が更新されていません。")
                            } else {
                                val passingPointAt = guidanceInfo.getGuidePoint(index)
                                if (passingPointAt == null) {
                                    writer.tag("SHOEI")
                                    writer.i("次の案内提唱ガイド地点以降に案内表示情報がありません。")
                                } else {
                                    val guidePoint = passingPointAt.guidePoint
                                    if (guidePoint == null) {
                                        writer.tag("SHOEI")
                                        writer.i("案内表示情報がありません。")
                                    } else {
                                        // Set before the send and whatever its result, so later
                                        // results for the same target send nothing.
                                        guidance.navState = index
                                        // The name message carries the guide point index as its
                                        // mode and the name kind 4 as its encoding.
                                        val description = guidePoint.intersectionName.name
                                        val builder = NameMessage.Holder()
                                        val params = NameMessage.NameFields()
                                        builder.settings = params
                                        params.mode = index
                                        params.name = description
                                        params.encoding = 4
                                        val bleMessage = NameMessage(builder)
                                        val sendResult =
                                            guidance.sendCommand(bleMessage, false)
                                        writer.tag("SHOEI")
                                        writer.d("案内地点情報コマンド送信要求結果 : %1\$d", sendResult)
                                    }
                                }
                            }
                        }
                    }
                }
                val targetGuide = GuidanceTargetType.TARGET
                if (guidance.getPermittedStateOfCommandQueuing()) {
                    val targetIndex = guidanceInfo.getTargetIndex(targetGuide)
                    if (targetIndex == -1) {
                        writer.tag("SHOEI")
                        writer.i("ルートマッチ結果が不正かまたは初期化状態です。")
                    } else {
                        // The target point after the target (the "next but one" the HUD shows second).
                        val prevIndex = (targetIndex + 1 until guidanceInfo.guidePointCount)
                            .firstOrNull { guidanceInfo.getGuidePoint(it)?.guidePoint?.isTarget == true } ?: -1
                        val currentLocation = guidance.navigationInfo
                        val builder1 = GuideCommand.builder()
                        // Both commands use targetIndex as serialNo, which ties them to the same
                        // target.
                        builder1.serialNo = targetIndex
                        val passingPointNext = guidanceInfo.getGuidePoint(targetIndex)
                        if (passingPointNext != null) {
                            HudController.applyTurnByTurn(
                                builder1,
                                passingPointNext,
                                false
                            )
                            val guidePoint = passingPointNext.guidePoint
                            // Lane count and recommended lanes are set only when the target point
                            // has lane info; otherwise those fields stay unset.
                            if (guidePoint?.laneInfo != null) {
                                val laneInfo: NTGpInfo.NTLaneInfo? = guidePoint?.laneInfo
                                if (laneInfo != null) {
                                    val laneNum = laneInfo.laneNum
                                    builder1.laneCount = LaneCount(laneNum)
                                    var lane1 = 1
                                    var laneFlags = 0
                                    // レーン番号は右端から数える
                                    while (lane1 < laneNum + 1) {
                                        // Lane lane1 (counted from 1) is checked as laneNum -
                                        // lane1 and sets bit lane1 - 1. For example, with laneNum
                                        // 3 and target lanes 0 and 2, lane1 1 checks lane 2 and
                                        // lane1 3 checks lane 0. That sets bits 0 and 2, so the
                                        // flags are 5.
                                        if (laneInfo.isTargetLane(laneNum - lane1)) {
                                            // Only lanes 1 to 8 set a bit; lanes past the eighth
                                            // are checked but leave the flags unchanged.
                                            when (lane1) {
                                                1 -> laneFlags = laneFlags or (1 shl 0)
                                                2 -> laneFlags = laneFlags or (1 shl 1)
                                                3 -> laneFlags = laneFlags or (1 shl 2)
                                                4 -> laneFlags = laneFlags or (1 shl 3)
                                                5 -> laneFlags = laneFlags or (1 shl 4)
                                                6 -> laneFlags = laneFlags or (1 shl 5)
                                                7 -> laneFlags = laneFlags or (1 shl 6)
                                                8 -> laneFlags = laneFlags or (1 shl 7)
                                            }
                                        }
                                        ++lane1
                                    }
                                    builder1.recommendedRoute = LaneFlags(laneFlags)
                                }
                            }
                        }
                        // prevIndex is -1 when no point after targetIndex is marked as a target.
                        // For example, with targets at 3 and 7 and targetIndex 3, it is 7, and the
                        // call with true adds that point's turn-by-turn data.
                        if (prevIndex != -1) {
                            val passingPointPrev = guidanceInfo.getGuidePoint(prevIndex)
                            if (passingPointPrev != null) {
                                HudController.applyTurnByTurn(
                                    builder1,
                                    passingPointPrev,
                                    true
                                )
                            }
                        }
                        // Speed stays unset when no location is stored. The factor 9 / 25 is then
                        // applied and the result truncated, so a velocity of 100 gives 36.
                        if (currentLocation != null) {
                            run {
                                // m/s を km/h に換算
                                val velocity =
                                    (currentLocation.velocity * 9 / 25).toInt()
                                builder1.speed =
                                    Speed(velocity)
                            }
                        }
                        // Sent even when the target point is missing; it then carries only the
                        // serial number and any speed or following-target fields.
                        val result1 = guidance.sendGuideCommand(
                            GuideCommand(
                                builder1
                            )
                        )
                        writer.tag("SHOEI")
                        writer.d("ナビゲーション情報１コマンド送信要求結果 : %1\$d", result1)
                        val builder2 = RouteInfoCommand.builder()
                        builder2.serialNo = targetIndex
                        // When the nearest or last point is missing, the matching distance and ETA
                        // fields stay unset.
                        // The first distance and arrival are the next via point's, the second the destination's.
                        val closestIndex = guidanceInfo.nextViaGuidePointIndex
                        val guidancePointStart = guidanceInfo.getGuidePoint(closestIndex)
                        if (guidancePointStart != null) {
                            builder2.routeRemainDistance =
                                DistanceMeters(guidancePointStart.distanceMeters)
                            builder2.arrivalTime =
                                HudController.arrivalTimeOf(guidancePointStart)
                        }
                        val lastIndex = guidanceInfo.guidePointCount - 1
                        val guidancePointEnd = guidanceInfo.getGuidePoint(lastIndex)
                        if (guidancePointEnd != null) {
                            builder2.destDistance =
                                DistanceMeters(guidancePointEnd.distanceMeters)
                            builder2.destArrival =
                                HudController.arrivalTimeOf(guidancePointEnd)
                        }
                        // The search below indexes this list from targetIndex, the index taken
                        // from getTargetIndex. The list position where it stops becomes the
                        // traffic flag.
                        val guidancePointList = guidanceInfo.getGuidePointList(targetGuide)
                        val trafficIndex = -1
                        var trafficTargetInfo: NTGpInfo.NTTrafficInfo? = null
                        // Starts as (-1, null), meaning no jam point was found; only a match in
                        // the scan replaces it.
                        var trafficWrapper = Pair<Int?, NTGpInfo.NTTrafficInfo?>(
                            trafficIndex,
                            trafficTargetInfo
                        )
                        var trafficStartIndex = targetIndex

                        // 渋滞レベル 1 または 2 の最初の案内地点を探す
                        outerLoop@ while (trafficStartIndex < guidancePointList.size) {
                            val passingPoint = guidancePointList[trafficStartIndex]
                            val currentInfo = passingPoint.guidePoint.trafficInfo
                            val levelInfo = currentInfo
                            // Points without traffic info are skipped. The scan stops at the first
                            // jam level of 1 or 2 and passes over all other levels.
                            if (levelInfo != null) {
                                val level = levelInfo.trafficJamLevel
                                if (level == 1 || level == 2) {
                                    trafficWrapper =
                                        Pair.create(
                                            trafficStartIndex,
                                            levelInfo
                                        )
                                    break
                                }
                            }
                            ++trafficStartIndex
                        }

                        val indexValue = trafficWrapper.first
                        val trafficValue = trafficWrapper.second
                        // indexValue stays -1 unless the scan found a jam, so trafficFlag,
                        // trafficInfo and trafficRemainDistance all stay unset when none is found.
                        // For example, a jam at list position 5 sets trafficFlag to 5.
                        if (indexValue == null || indexValue != -1) {
                            builder2.trafficFlag = indexValue!!
                            if (trafficValue != null) {
                                val jamLevel = trafficValue.trafficJamLevel
                                builder2.trafficInfo =
                                    TrafficInfo(jamLevel)
                                // Traffic distance adds the jam's distanceFromGp to the distance
                                // of the jam point: e.g. 300 + 1200 =
                                // 1500.
                                val startPoint = guidancePointList.getOrNull(indexValue)
                                if (startPoint != null) {
                                    val rawDistance = trafficValue.distanceFromGp
                                    val baseDistance = startPoint.distanceMeters
                                    builder2.trafficRemainDistance =
                                        DistanceMeters(rawDistance + baseDistance)
                                }
                            }
                        }
                        // Sent even without via-point, destination or traffic data; in that case
                        // only the serial number is set.
                        val result2 = guidance.sendRouteInfoCommand(
                            RouteInfoCommand(
                                builder2
                            )
                        )
                        writer.tag("SHOEI")
                        writer.d("ナビゲーション情報２コマンド送信要求結果 : %1\$d", result2)
                    }
                }
                // Removing any pending message 1 before posting it again keeps a single delayed
                // message, so it fires 2000 ms after the latest successful result.
                guidance.speedHandler.removeMessages(1)
                guidance.speedHandler.sendEmptyMessageDelayed(1, 2000)
            }

            is MapResult.MapResultError -> {
            }
        }
    }
}
