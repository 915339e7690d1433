/*
 * Decides when to announce a resting spot during navigation, by two independent paths driven by
 * guidance updates. onRouteGuidance covers general roads: a background search fills a spot cache,
 * and each call announces the nearest unannounced cached spot 500 m to 2 km away.
 * onHighwayGuidance works only from the guide point list, announcing the first SAPA/PA 2 to 8 km
 * ahead that has no other SAPA/PA within 50 km after it. Both paths remember what they announced
 * so each spot is spoken once, and reset clears that memory and cancels pending searches.
 */
package app.bridge

import app.guidepoint.AppCurrentLocationData
import app.guidepoint.GuidanceInfo
import timber.log.Timber
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.routesearch.route.NTRoutePosition
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SideType
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.SpotRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 休憩スポット案内ヘルパー
 *
 * 共通部分:
 *   - navigationSettingRepository.isGuidanceRestingSpotLocal / IsGuidanceRestingSpotHighway の設定値チェック
 *   - host.isTrafficEnabled による状態チェック
 *
 * 一般道 (スポットモード):
 *   - 一般道ルートの現在位置に基づき休憩スポットを検索してキャッシュ
 *   - 検索時に現在位置から 500m 未満のスポットは案内済みとして扱う
 *   - 500m〜2km のスポットのうち最も近いものについて自動メッセージを表示（単発・ループなし）
 *
 * 高速道 (SAPAモード):
 *   - 通知済トラッキング変数: notifiedSapaIds
 *   - 高速道以外の次の案内ポイントが 50 km 未満先にある場合は SAPA を検索しない
 *   - 自車ポイントから 2km 〜 8km 以内の SAPA/PA を検索
 *   - 次の SAPA/PA との距離が 50km 以上離れている（または次がない）もののうち、
 *     最初の 1つについてのみ案内メッセージを表示
 *   - 案内メッセージ表示時に notifiedSapaIds に追加して自動案内対象から除外（単発・ループなし）
 *
 */
class RestingSpotGuideHelper(
    private val spotRepository: SpotRepository,
    private val navigationSettingRepository: NavigationSettingRepository,
    private val host: RestingSpotGuideHost,
) {
    /**
     * SupervisorJob keeps one failed search from cancelling the scope, and search results are
     * applied on the main dispatcher.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    )
    /**
     * Null means no search has run yet, which forces the first refresh.
     */
    private var lastSubRouteIndex: Long? = null
    private var lastGuideDistance: Int = Int.MAX_VALUE
    /**
     * Written on every general-road update and read by the search coroutine once results arrive,
     * to measure which spots are already under 500 m away.
     */
    private var currentLocation: NTGeoLocation? = null

    // 一般道用: 検索済スポットのキャッシュ
    private var candidateSpots: List<Spot> = emptyList()
    /**
     * Codes and coordinates are both kept, so the same spot coming back under a different code is
     * still treated as already announced.
     */
    private val notifiedSpotCodes = mutableSetOf<String>()
    private val notifiedSpotLocations = mutableListOf<NTGeoLocation>()

    // 高速道用: 案内済のSAPA ID集合
    private val notifiedSapaIds = mutableSetOf<Int>()
    fun reset() {
        // Only the child jobs are cancelled, not the scope itself, so new searches can still be
        // launched after a reset.
        scope.coroutineContext[Job]?.children?.forEach { it.cancel() }
        lastSubRouteIndex = null
        lastGuideDistance = Int.MAX_VALUE
        currentLocation = null
        candidateSpots = emptyList()
        notifiedSpotCodes.clear()
        notifiedSpotLocations.clear()
        notifiedSapaIds.clear()
    }

    /**
     * True if the code was already announced or the spot lies within 200 m of an announced spot;
     * for example, a new code 150 m from an announced one counts as announced.
     */
    private fun Spot.isNearNotifiedSpot(): Boolean {
        if (code in notifiedSpotCodes) return true
        val location = toGeoLocation()
        return notifiedSpotLocations.any {
            NTLocationUtil.getDistance(it, location) <= NEARBY_DIFFERENT_CODE_DISTANCE_METERS
        }
    }

    private fun Spot.toGeoLocation(): NTGeoLocation = NTGeoLocation(coord.lat, coord.lon)

    fun onRouteGuidance(guidanceInfo: GuidanceInfo, positionData: AppCurrentLocationData) {
        if (!navigationSettingRepository.isGuidanceRestingSpotLocal) return
        if (!host.isTrafficEnabled) return
        val mapStateInfo = positionData.mapStateInfo ?: return
        val positioningData = mapStateInfo.positioningData
        // Highway positions are left to onHighwayGuidance, so this path only runs off the highway.
        if (positioningData.routeMatchResult.isHighway) return
        val loc = NTGeoLocation(
            positioningData.latitudePosition,
            positioningData.longitudePosition
        )
        this.currentLocation = loc

        val routePos = mapStateInfo.routePosition
        val routeId = host.routeId ?: return
        // The current guide point's distance is the value that refreshRestingSpotCache compares
        // against the last search to decide on a refresh.
        val currentPoint = guidanceInfo.getGuidePoint(guidanceInfo.getCurrentIndex()) ?: return

        // The search runs asynchronously, so the selection below still uses the previous cache;
        // new results only affect a later call.
        refreshSpotCacheIfNeeded(routeId, routePos, currentPoint.distanceMeters)

        // 案内対象: まだ通知していない、現在地から500m以上2km以下のもの
        val targets = candidateSpots
            .filter { !it.isNearNotifiedSpot() }
            .map { spot -> spot to NTLocationUtil.getDistance(loc, spot.toGeoLocation()) }
            .filter { (_, distance) ->
                distance >= AUTO_NOTIFY_MIN_DISTANCE_METERS && distance <= AUTO_NOTIFY_MAX_DISTANCE_METERS
            }
        // Both bounds are inclusive; with cached spots at 300 m, 700 m and 1,800 m, the 700 m spot
        // is chosen.
        val (spot, distance) = targets.minByOrNull { (_, distance) -> distance } ?: return

        // 通知済みにマークし近傍判定用に座標を保持
        spot.code?.let {
            notifiedSpotCodes.add(it)
            notifiedSpotLocations.add(spot.toGeoLocation())
        }

        // 通知済みになったスポットを候補から除外
        candidateSpots = candidateSpots.filter { it !== spot }

        Timber.Forest.d(
            "[RestingSpotGuide] 一般道: name=${spot.name} code=${spot.code} distance=$distance side=${spot.side()} distanceText=${formatDistance(distance)} priority=$RESTING_SPOT_GUIDE_MESSAGE_PRIORITY"
        )
        // The distance is rounded down for speech; a spot 1,549 m away is announced as "1.5km".
        host.showRestingSpotGuide(spot.side().guideStringId, formatDistance(distance))
    }

    fun onHighwayGuidance(guidanceInfo: GuidanceInfo) {
        if (!navigationSettingRepository.isGuidanceRestingSpotHighway) return
        if (!host.isTrafficEnabled) return

        // Entries flagged isComingInfo are dropped before any of the checks below.
        val relativeGuidance = guidanceInfo.getGuidePointList(GuidanceInfo.ListType.SHOW)
            .filter { !it.isComingInfo }

        // 条件1: メイン案内が50km未満先にあるときはSAPA検索しない
        // isExpressWayGuideNext() でないポイントがなければメイン案内なしとみなす
        val mainGuide = relativeGuidance.firstOrNull { !it.guidePoint.isExpressWayGuideNext() }
        // If every entry is an expressway-next point, there is no main guide and the SAPA search
        // goes ahead.
        if (mainGuide != null && mainGuide.distanceMeters < MAIN_GUIDE_MIN_DISTANCE_METERS) return

        // 施設種別 131072 を持つ SAPA/PA のみ対象
        val sapaPaPoints = relativeGuidance
            .filter { state -> state.guidePoint.getSAPAInfo()?.facilityList?.contains(131072) == true }

        // 条件2: SAPA/PA検索の対象となるポイント (candidate)
        // 条件3: 以下の条件を満たす必要あり
        //   3-1: 自車ポイントから2km~8kmの距離にあり、次のポイントとの距離が50km以上である（次がなければ可）
        //   3-2: 通知済のSAPA/PAリストにない
        val candidates = sapaPaPoints.filterIndexed { i, cand ->
            val dist = cand.distanceMeters
            // The gap is measured to the next SAPA/PA in sapaPaPoints, including ones already
            // announced. For a candidate at 3,000 m, a next one at 40,000 m (gap 37,000) rejects
            // it, while one at 60,000 m accepts it.
            dist in CANDIDATE_MIN_DISTANCE_METERS..CANDIDATE_MAX_DISTANCE_METERS &&
                    cand.guidePoint.getSAPAInfo()?.sapaId !in notifiedSapaIds &&
                    (sapaPaPoints.getOrNull(i + 1)?.let {
                        it.distanceMeters - cand.distanceMeters >= CANDIDATE_NEXT_GAP_THRESHOLD_METERS
                    } ?: true)
        }

        // 条件4: 条件を満たす最初のSAPA/PAを案内対象とする
        val primary = candidates.firstOrNull() ?: return
        val guidePoint = primary.guidePoint
        val sapaInfo = guidePoint.getSAPAInfo() ?: return
        // With no kana name the method returns before recording the ID, so the same SAPA is tried
        // again on the next call.
        val nameKana = guidePoint.getIntersectionName().kana?.takeIf { it.isNotEmpty() } ?: return

        // 条件5: 案内対象のSAPA/PAのIDを通知済SAPA/PAリストに追加
        notifiedSapaIds.add(sapaInfo.sapaId)
        // 条件6: メッセージを表示
        Timber.Forest.d(
            "[RestingSpotGuide] 高速: sapaId=${sapaInfo.sapaId} nameKana=$nameKana distance=${primary.distanceMeters} priority=$RESTING_SPOT_GUIDE_MESSAGE_PRIORITY"
        )
        // Unlike general roads, the highway message carries the facility's kana name instead of a
        // distance.
        host.showRestingSpotGuide(R.string.resting_spot_guide_highway_speak_text, nameKana)
    }

    /**
     * 一般道ルート上のスポットキャッシュを更新する。
     * 以下のいずれかを満たしたときに searchRestingSpotListLine を呼び出す:
     *   1. 未検索、または現在のsubRouteIndexが前回検索時から変化した時
     *   2. 前回検索時から案内ポイントまでの距離が5km以上減った時
     * searchRestingSpotListLine の結果から、コードのないスポット・案内済み（近傍含む）のスポットを除き、
     * 現在地から500m未満のスポットは案内済みとして扱ったうえで残りをcandidateSpotsにセットする。
     */
    private fun refreshSpotCacheIfNeeded(routeId: String, routePos: NTRoutePosition, currentDistanceMeters: Int) {
        // A null lastSubRouteIndex means no search has run yet, so the first call always searches.
        val subRouteChanged = lastSubRouteIndex == null || lastSubRouteIndex != routePos.subRouteIndex
        // For example, last 12,000 m and now 6,500 m gives 5,500 m, which triggers a refresh; if
        // the distance grows toward a new guide point, the difference is negative and only a
        // sub-route change refreshes.
        val movedFar = lastGuideDistance - currentDistanceMeters >= REFRESH_DISTANCE_THRESHOLD_METERS

        if (!(subRouteChanged || movedFar)) return
        // Both markers are updated before the search starts, so a failed search is not retried
        // until the next trigger.
        lastSubRouteIndex = routePos.subRouteIndex
        lastGuideDistance = currentDistanceMeters

        val subRouteIndex = routePos.subRouteIndex
        val linkIndex = routePos.linkIndex
        val coordIndex = routePos.coordIndex

        scope.launch {
            val spots = try {
                spotRepository.searchRestingSpotListLine(
                    routeId,
                    subRouteIndex,
                    linkIndex,
                    coordIndex,
                    "0804005001"
                )
            } catch (e: CancellationException) {
                // The cancellation is rethrown so that a reset actually stops the coroutine
                // instead of being logged as a search failure.
                throw e
            } catch (e: Exception) {
                Timber.Forest.e(e, "休憩スポットの検索に失敗しました")
                return@launch
            }
            val candidates = spots ?: emptyList()
            // If reset cleared the location while the search was running, the results are thrown
            // away.
            val loc = currentLocation ?: return@launch
            Timber.Forest.d("[RestingSpotGuide] 検索結果: ${candidates.size}件 ${candidates.joinToString { "${it.name}" }}")
            val nearFiltered = candidates.filter { spot ->
                val code = spot.code ?: return@filter false
                val notifiedBefore = spot.isNearNotifiedSpot()
                if (notifiedBefore) return@filter false
                // Spots already under 500 m when found are marked as announced, so they can never
                // trigger a message, even once they fall behind.
                if (NTLocationUtil.getDistance(loc, spot.toGeoLocation()) < AUTO_NOTIFY_MIN_DISTANCE_METERS) {
                    notifiedSpotCodes.add(code)
                    notifiedSpotLocations.add(spot.toGeoLocation())
                    return@filter false
                }
                return@filter true
            }
            // The whole cache is replaced, so spots from the previous search that are not in this
            // result are forgotten.
            candidateSpots = nearFiltered
        }
    }

    companion object {
        private const val REFRESH_DISTANCE_THRESHOLD_METERS = 5_000
        private const val AUTO_NOTIFY_MIN_DISTANCE_METERS = 500
        private const val AUTO_NOTIFY_MAX_DISTANCE_METERS = 2000
        private const val NEARBY_DIFFERENT_CODE_DISTANCE_METERS = 200
        private const val RESTING_SPOT_GUIDE_MESSAGE_PRIORITY = 2
        private const val CANDIDATE_MIN_DISTANCE_METERS = 2000
        private const val CANDIDATE_MAX_DISTANCE_METERS = 8000
        private const val CANDIDATE_NEXT_GAP_THRESHOLD_METERS = 50_000
        private const val MAIN_GUIDE_MIN_DISTANCE_METERS = 50_000

        /** 距離を表示形式にする。100m未満切り捨て。1km以上はkm表示（100m単位があれば小数点以下1桁）。 */
        private fun formatDistance(distanceMeters: Int): String {
            // For example, 999 gives 900 and "900m"; 2,050 gives 2,000 and "2km"; 2,150 gives
            // 2,100 and "2.1km".
            val floorTo100 = (distanceMeters / 100) * 100
            val km = floorTo100 / 1000
            val hundreds = (floorTo100 % 1000) / 100
            return when {
                km == 0 -> "${floorTo100 % 1000}m"
                else -> if (hundreds == 0) "${km}km" else "$km.${hundreds}km"
            }
        }

        /**
         * A null or unmatched side falls back to the message that names no side.
         */
        private val SideType?.guideStringId: Int
            get() = when (this) {
                SideType.LEFT -> R.string.resting_spot_guide_local_speak_text_left_side
                SideType.RIGHT -> R.string.resting_spot_guide_local_speak_text_right_side
                else -> R.string.resting_spot_guide_local_speak_text
            }
    }
}
