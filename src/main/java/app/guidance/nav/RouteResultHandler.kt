package app.guidance.nav

import android.util.Pair
import com.sysazo.components.routesearch.guidance.NTGpInfo
import command.GuideCommand
import command.NaviCommand1
import command.NaviCommand2
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import timber.log.Timber
import app.map.control.MapController
import app.map.control.MapResult
import app.ble.message.NameMessage
import param.DistanceParam
import param.LaneCountParam
import param.LaneFlags
import param.SpeedParam
import param.TotalDistanceParam
import param.TrafficDistanceParam
import param.TrafficLevelParam

/**
 * ルート取得結果から案内地点情報・ナビゲーション情報コマンドを送信する。
 */
class RouteResultHandler(
    private val service: MapController,
    private val guidance: HudController
) : (MapResult) -> Unit {

    /**
     * Error results do nothing: no command is sent, no state changes and delayed message 1 is not
     * rescheduled.
     */
    override fun invoke(result: MapResult) {
        when (result) {
            is MapResult.MapResultSuccess -> {
                // With traffic disabled, navigationInfo is not updated, nothing is sent and the
                // delayed message is not pushed back.
                if (!service.isTrafficEnabled()) {
                    return
                }
                val data = result.data
                val guidanceInfo: GuidanceInfo = data.first
                val locationData: CurrentLocation = data.second
                // Stored before the lock is taken; it is read back below as currentLocation for
                // the speed value.
                guidance.navigationInfo = locationData
                val stateHolder = guidance.navState
                val writer = Timber.Forest
                writer.tag("SHOEI")
                writer.i("Started:%d", stateHolder)
                // navState is compared and updated under guidance.lock, so two results for the
                // same index cannot both send the name command.
                synchronized(guidance.lock) {
                    if (guidance.isCommandQueuingPermitted()) {
                        // indexOf gives -1 when there is no TARGET point; then no name is sent and
                        // navState keeps its old value.
                        val index = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
                        if (index == -1) {
                            writer.tag("SHOEI")
                            writer.i("ルートマッチ結果が不正かまたは初期化状態です。")
                        } else {
                            writer.tag("SHOEI")
                            writer.i(
                                "current : %1\$d, next : %2\$d", guidance.navState, index
                            )
                            // An unchanged target index sends nothing, so each index is announced
                            // once until navState is set to another value such as -1.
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
                                        // navState advances only when a name is actually sent; a
                                        // missing passing point or guide point leaves it
                                        // unchanged, so the next result retries.
                                        guidance.navState = index
                                        val guideCommand = GuideCommand()
                                        guideCommand.index = index
                                        guideCommand.type = 4
                                        val description = guidePoint.intersectionName.name
                                        val builder = NameMessage.Builder()
                                        val params = NameMessage.Params()
                                        builder.params = params
                                        params.index = guideCommand.index
                                        params.name = description
                                        params.type = guideCommand.type
                                        val bleMessage = NameMessage(builder)
                                        val sendResult =
                                            guidance.sendToBle(bleMessage, false)
                                        writer.tag("SHOEI")
                                        writer.d("案内地点情報コマンド送信要求結果 : %1\$d", sendResult)
                                    }
                                }
                            }
                        }
                    }
                }
                val targetGuide = GuidanceTargetType.TARGET
                // The two navigation commands are built outside the lock and sent on every
                // successful result, even when the target index has not changed.
                if (guidance.isCommandQueuingPermitted()) {
                    val targetIndex = guidanceInfo.indexOf(targetGuide)
                    if (targetIndex == -1) {
                        writer.tag("SHOEI")
                        writer.i("ルートマッチ結果が不正かまたは初期化状態です。")
                    } else {
                        val prevIndex = guidanceInfo.previousIndex(targetIndex)
                        val currentLocation = guidance.navigationInfo
                        val builder1 = NaviCommand1.builder()
                        builder1.index = targetIndex
                        // A missing target point leaves the target and lane fields of builder1
                        // unset; the command is still sent.
                        val passingPointNext = guidanceInfo.getGuidePoint(targetIndex)
                        if (passingPointNext != null) {
                            HudController.fillGuidePoint(
                                builder1,
                                passingPointNext,
                                false
                            )
                            val guidePoint = passingPointNext.guidePoint
                            if (guidePoint.laneInfo != null) {
                                val laneInfo: NTGpInfo.NTLaneInfo? = guidePoint.laneInfo
                                if (laneInfo != null) {
                                    val laneNum = laneInfo.laneNum
                                    builder1.lanes = LaneCountParam(laneNum)
                                    // For laneNum 3, lane1 1, 2, 3 checks isTargetLane 2, 1, 0.
                                    // Lanes past 8 set no flag, though lanes carries the full
                                    // count.
                                    var lane1 = 1
                                    val laneFlags: LaneFlags = LaneFlags()
                                    // レーン番号は右端から数える
                                    while (lane1 < laneNum + 1) {
                                        if (laneInfo.isTargetLane(laneNum - lane1)) {
                                            when (lane1) {
                                                1 -> laneFlags.lane1 = 1
                                                2 -> laneFlags.lane2 = 1
                                                3 -> laneFlags.lane3 = 1
                                                4 -> laneFlags.lane4 = 1
                                                5 -> laneFlags.lane5 = 1
                                                6 -> laneFlags.lane6 = 1
                                                7 -> laneFlags.lane7 = 1
                                                8 -> laneFlags.lane8 = 1
                                            }
                                        }
                                        ++lane1
                                    }
                                    builder1.laneFlags = laneFlags
                                }
                            }
                        }
                        // previousIndex gives -1 when there is no earlier point; then only the
                        // target's fields are filled.
                        if (prevIndex != -1) {
                            val passingPointPrev = guidanceInfo.getGuidePoint(prevIndex)
                            if (passingPointPrev != null) {
                                HudController.fillGuidePoint(
                                    builder1,
                                    passingPointPrev,
                                    true
                                )
                            }
                        }
                        if (currentLocation != null) {
                            val positioningData = currentLocation.source.positioningData
                            if (positioningData != null) {
                                // m/s を km/h に換算
                                val velocity =
                                    (positioningData.velocity * 9 / 25).toInt()
                                // For example a velocity of 100 gives 100 * 9 / 25 = 36; any
                                // fraction is dropped.
                                builder1.speed =
                                    SpeedParam(velocity)
                            }
                        }
                        builder1.distance =
                            TotalDistanceParam(guidanceInfo.totalDistance)
                        val result1 = guidance.sendGuideCommand(
                            NaviCommand1(
                                builder1
                            )
                        )
                        writer.tag("SHOEI")
                        writer.d("ナビゲーション情報１コマンド送信要求結果 : %1\$d", result1)
                        val builder2 = NaviCommand2.builder()
                        builder2.index = targetIndex
                        // When the nearest or last point is missing, the matching distance and ETA
                        // fields stay unset.
                        val closestIndex = guidanceInfo.nearestIndex
                        val guidancePointStart = guidanceInfo.getGuidePoint(closestIndex)
                        if (guidancePointStart != null) {
                            builder2.firstDistance =
                                DistanceParam(guidancePointStart.distanceMeters)
                            builder2.firstEta =
                                HudController.etaFromSeconds(guidancePointStart)
                        }
                        val lastIndex = guidanceInfo.lastIndex()
                        val guidancePointEnd = guidanceInfo.getGuidePoint(lastIndex)
                        if (guidancePointEnd != null) {
                            builder2.secondDistance =
                                DistanceParam(guidancePointEnd.distanceMeters)
                            builder2.secondEta =
                                HudController.etaFromSeconds(guidancePointEnd)
                        }
                        val guidancePointList = guidanceInfo.guidePointList(targetGuide)
                        val trafficIndex = -1
                        var trafficTargetInfo: NTGpInfo.NTTrafficInfo? = null
                        var trafficWrapper = Pair<Int?, NTGpInfo.NTTrafficInfo?>(
                            trafficIndex,
                            trafficTargetInfo
                        )
                        // The search starts at targetIndex in guidancePointList, so points before
                        // the target are never considered.
                        var trafficStartIndex = targetIndex

                        // 渋滞レベル 1 または 2 の最初の案内地点を探す
                        outerLoop@ while (trafficStartIndex < guidancePointList.size) {
                            val passingPoint = guidancePointList[trafficStartIndex]
                            val currentInfo = passingPoint.guidePoint.trafficInfo
                            val levelInfo = currentInfo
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
                        // When no level 1 or 2 point is found, the pair keeps (-1, null) and no
                        // traffic field is set.
                        if (indexValue == null || indexValue != -1) {
                            builder2.trafficIndex = indexValue!!
                            if (trafficValue != null) {
                                val jamLevel = trafficValue.trafficJamLevel
                                builder2.trafficLevel =
                                    TrafficLevelParam(jamLevel)
                                // Traffic distance adds the jam's distanceFromGp to the distance
                                // of the target point, not of the jam point: e.g. 300 + 1200 =
                                // 1500.
                                val startPoint = guidancePointList.getOrNull(targetIndex)
                                if (startPoint != null) {
                                    val rawDistance = trafficValue.distanceFromGp
                                    val baseDistance = startPoint.distanceMeters
                                    builder2.trafficDistance =
                                        TrafficDistanceParam(rawDistance + baseDistance)
                                }
                            }
                        }
                        val result2 = guidance.sendRouteInfoCommand(
                            NaviCommand2(
                                builder2
                            )
                        )
                        writer.tag("SHOEI")
                        writer.d("ナビゲーション情報２コマンド送信要求結果 : %1\$d", result2)
                    }
                }
                // Removing before re-posting keeps at most one pending message 1, so it fires only
                // 2000 ms after the last successful result with traffic enabled.
                guidance.handler2.removeMessages(1)
                guidance.handler2.sendEmptyMessageDelayed(1, 2000)
            }

            is MapResult.MapResultError -> {
            }
        }
    }
}
