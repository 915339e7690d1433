package com.sysazo.local.bike.presentation.routesearch.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guidepoint.GuidePoint
import app.guidepoint.RoadStructSegmentsLoader
import app.guidepoint.WeatherDisastersLoader
import timber.log.Timber
import app.map.ui2.MapDirectionListener
import app.routesearch.RouteSearchSession
import app.util8.buildRoadStructSection
import app.util8.findRoadNameAt
import app.util8.getNvRouteResult
import app.util8.getRoadNameSet
import app.util8.getSubRouteLinks
import app.util8.getSubRoutes
import app.util8.matchesRoadStructType
import app.util8.WIND_SPEED_LEVELS
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.local.bike.data.winddisaster.RoadStructSection
import com.sysazo.local.bike.data.winddisaster.RoadStructType
import com.sysazo.local.bike.data.winddisaster.WindDisasterInfo
import com.sysazo.local.bike.data.winddisaster.WindDisasterSection
import com.sysazo.local.bike.data.winddisaster.WindRoutePosition
import com.sysazo.local.bike.infra.DebugRepository
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.wind.WindDisasterMapManager
import com.sysazo.local.bike.usecase.GetWindDisasterSectionsUseCase
import com.sysazo.local.bike.usecase.NtWindRouteDistanceResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ルート結果および詳細画面の操作と表示状態を管理する ViewModel。
 */
class RouteResultViewModel(
    private val getWindDisasterSectionsUseCase: GetWindDisasterSectionsUseCase,
    private val debugRepository: DebugRepository,
    private val windDisasterMapManager: WindDisasterMapManager,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    /**
     * Latches true after the first wind alert icon event, so that event is sent at most once for
     * this ViewModel.
     */
    private var hasSentWindDisasterIconShowEvent = false

    private var windDisasterSections: List<WindDisasterSection> = emptyList()

    private var windDisasterJob: Job? = null

    /**
     * Bumped on each launch; a coroutine drops its result when the value it captured is no longer
     * current.
     */
    private var windDisasterRequestGeneration = 0

    /**
     * ルート検索結果から強風情報を更新するメソッド。
     */
    private fun updateWindDisaster(routeResult: RouteSearchSession) {
        // 古い強風マーカーを消す
        clearWindDisaster()

        // Returning here leaves the route with no wind markers, because the old ones were cleared
        // above.
        val nvRouteResult = routeResult.getNvRouteResult() ?: return

        val guidePoints = routeResult.getGuidePointsFor(routeResult.searchIdentifier).orEmpty()

        val windSpeedLevels = WIND_SPEED_LEVELS

        // サブルートごとにリンクをキャッシュ
        val cachedSubRouteLinks = nvRouteResult.getSubRoutes().map { it.getSubRouteLinks() }

        // 全ガイドポイントから道路構造体情報を収集
        val allRoadStructInfos = guidePoints
            .flatMap { it.getOrLoad<List<NTGpInfo.NTRoadStructSegmentInfo>>(
                "RoadStructSegmentInfoList", RoadStructSegmentsLoader(it), emptyList()
            ) }
            .distinctBy { Triple(it.type, it.subRouteIndex, it.linkIndex) }

        // 道路構造体情報から RoadStructSection を生成（個別区間）
        // キャッシュ済みリンクから直接インデックスで取得
        val rawSections = allRoadStructInfos.mapNotNull { info ->
            val targetType = when (info.type) {
                // Only type codes 1 and 2 produce sections; any other road struct type is dropped.
                1 -> RoadStructType.TUNNEL
                2 -> RoadStructType.BRIDGE
                else -> return@mapNotNull null
            }
            // Negative indices, an unknown sub route or a link index past the end all skip the
            // entry instead of failing.
            if (info.subRouteIndex < 0 || info.linkIndex < 0) return@mapNotNull null
            val links = cachedSubRouteLinks.getOrNull(info.subRouteIndex) ?: return@mapNotNull null
            links.getOrNull(info.linkIndex) ?: return@mapNotNull null

            // 開始 linkIndex から同一 type が途切れる最後のリンクまで延長する
            var actualEndLinkIndex = info.linkIndex
            var computedLengthMeter = 0
            // Extends from the start link while links keep matching the type. For example, bridge
            // links 3, 4 and 5 followed by a plain link 6 give end link 5 and the summed length of
            // links 3 to 5. If the start link itself does not match, the end stays at the start
            // and the length is 0.
            for (i in info.linkIndex..links.lastIndex) {
                val r = links.getOrNull(i)
                if (r != null && r.matchesRoadStructType(targetType)) {
                    actualEndLinkIndex = i
                    computedLengthMeter += r.ndkNvRouteLinkGetLength(r.a)
                } else break
            }
            val endLink = links.getOrNull(actualEndLinkIndex) ?: return@mapNotNull null
            // Clamped so that a link with no coordinates yields index 0 instead of -1.
            val lastCoordIndex = (endLink.ndkNvRouteLinkGetCoordNum(endLink.a) - 1).coerceAtLeast(0)

            RoadStructSection(
                type = targetType,
                name = info.name,
                start = WindRoutePosition(
                    subRouteIndex = info.subRouteIndex.toLong(),
                    linkIndex = info.linkIndex.toLong(),
                    coordIndex = 0L,
                ),
                end = WindRoutePosition(
                    subRouteIndex = info.subRouteIndex.toLong(),
                    linkIndex = actualEndLinkIndex.toLong(),
                    coordIndex = lastCoordIndex.toLong(),
                ),
                lengthMeter = computedLengthMeter,
            )
        }

        // 各区間の道路名を取得して区間情報に付加
        val enrichedSections = rawSections.map { section ->
            // セクション内のガイドポイントを収集
            val sectionGps = guidePoints.filter { gp ->
                gp.subRouteIndex >= 0 && gp.linkIndex >= 0 &&
                    gp.roadName != null &&
                    gp.subRouteIndex.toLong() == section.start.subRouteIndex &&
                    gp.linkIndex.toLong() >= section.start.linkIndex &&
                    gp.linkIndex.toLong() <= section.end.linkIndex
            }

            // セクション直前のガイドポイントを特定（全道路名フィルタリングの基準点）
            val prevGp = guidePoints.filter { gp ->
                gp.subRouteIndex >= 0 && gp.linkIndex >= 0 &&
                    gp.roadName != null &&
                    (gp.subRouteIndex.toLong() < section.start.subRouteIndex ||
                        (gp.subRouteIndex.toLong() == section.start.subRouteIndex &&
                            gp.linkIndex.toLong() < section.start.linkIndex))
            }.maxWithOrNull(
                compareBy<GuidePoint> { it.subRouteIndex }.thenBy { it.linkIndex }
            )
            // セクション直後のガイドポイントを特定（境界の道路名の参照）
            val nextGp = guidePoints.filter { gp ->
                gp.subRouteIndex >= 0 && gp.linkIndex >= 0 &&
                    gp.roadName != null &&
                    (gp.subRouteIndex.toLong() > section.end.subRouteIndex ||
                        (gp.subRouteIndex.toLong() == section.end.subRouteIndex &&
                            gp.linkIndex.toLong() > section.end.linkIndex))
            }.minWithOrNull(
                compareBy<GuidePoint> { it.subRouteIndex }.thenBy { it.linkIndex }
            )

            // 区間内GPから道路名を収集:
            // 1. 区間内にガイドポイントがある場合はその道路名を使用
            // 2. ない場合は、区間直前のGPのroadNameをフォールバックとして使用
            // 3. 区間内にガイドポイントがある場合、直前/直後のガイドポイントと
            //    重複する名前を後ろに回して中間道路を優先する
            val entryNames = sectionGps.mapNotNull { it.roadName }.ifEmpty {
                // The previous guide point's name is used only when the section contains no guide
                // points.
                listOfNotNull(prevGp?.roadName)
            }
            // Left empty when the names came from the previous guide point, so that fallback name
            // is not pushed to the back. Both parts of each neighbour's name count as boundary
            // names.
            val boundaryNames = if (sectionGps.isEmpty()) emptySet() else
                listOfNotNull(prevGp?.roadName, nextGp?.roadName)
                    .flatMap { pair -> listOf(pair.second, pair.first) }.toSet()
            // 名前フィルタリング: 直前/直後と重複しない名前を優先して並べる
            val nonBoundarySecondStrings = entryNames.map { it.second }
                .filter { it !in boundaryNames }
            val boundarySecondStrings = entryNames.map { it.second }
                .filter { it in boundaryNames }
            val nonBoundaryFirstStrings = entryNames.map { it.first }
                .filter { it !in boundaryNames }
            val boundaryFirstStrings = entryNames.map { it.first }
                .filter { it in boundaryNames }
            // toSet keeps first-seen order, so the order is: inner second names, boundary second
            // names, inner first names, then boundary first names. Empty strings are dropped. For
            // example, inner name ("X", "Y") with previous name ("P", "Y") gives [Y, X].
            val roadNames = (nonBoundarySecondStrings + boundarySecondStrings +
                nonBoundaryFirstStrings + boundaryFirstStrings)
                .filter { it.isNotEmpty() }.toSet()
            // 代表名: roadName.second の最初の空でない値
            val popularName = entryNames.map { it.second }.firstOrNull { it.isNotEmpty() }

            // The section keeps its positions and length; only the name fields are replaced.
            section.copy(roadNames = roadNames, popularName = popularName)
        }

        if (enrichedSections.isEmpty()) {
            Timber.Forest.d("道路構造体区間: なし")
        } else {
            for (section in enrichedSections) {
                Timber.Forest.d(
                    "道路構造体区間: type=%s, name=%s, roadNames=%s, length=%dm",
                    section.type, section.name, section.roadNames, section.lengthMeter,
                )
            }
        }

        // 橋・高架のリンク区間をログ出力
        val allGuidePoints = routeResult.getGuidePointsFor(routeResult.searchIdentifier).orEmpty()
        // The bridge and viaduct link sections are logged only.
        logBridgeViaductLinkSections(allGuidePoints, enrichedSections, nvRouteResult)

        // 橋区間セクション検出: 連続する橋リンクをグルーピングし、道路名変化で細分化
        val sortedGuidePoints = (routeResult.getGuidePointsFor(routeResult.searchIdentifier).orEmpty())
            .filter { it.subRouteIndex >= 0 && it.linkIndex >= 0 && it.roadName != null }
            .sortedWith(compareBy({ it.subRouteIndex }, { it.linkIndex }))

        val bridgeAlgSections = mutableListOf<RoadStructSection>()
        val cachedLinks = nvRouteResult.getSubRoutes().map { it.getSubRouteLinks() }
        // Scans every sub route separately, so a bridge group never spans two sub routes.
        for ((subIdx, links) in cachedLinks.withIndex()) {
            var i = 0
            while (i < links.size) {
                val link = links.getOrNull(i)
                if (link == null || !link.matchesRoadStructType(RoadStructType.BRIDGE)) {
                    i++
                    continue
                }
                // 連続する橋リンクをグルーピング
                val groupStart = i
                // Advances i to the last link of the consecutive bridge run; i++ below then steps
                // past it.
                while (i + 1 in links.indices &&
                    links.getOrNull(i + 1)?.matchesRoadStructType(RoadStructType.BRIDGE) == true
                ) {
                    i++
                }
                val groupEnd = i
                // グループ内で道路名変化点を検出して細分化
                val subRanges = mutableListOf<RoadStructSection>()
                var segStart = groupStart
                var segRoadName = findRoadNameAt(subIdx, groupStart, sortedGuidePoints)
                var segLength = links.getOrNull(groupStart)?.let { it.ndkNvRouteLinkGetLength(it.a) } ?: 0
                // The range is empty for a single-link group, so only the final add runs.
                for (li in (groupStart + 1)..groupEnd) {
                    val linkRoadName = findRoadNameAt(subIdx, li, sortedGuidePoints)
                    // 道路名の集合が異なる場合に区切る
                    val prevNames = segRoadName.getRoadNameSet()
                    val currNames = linkRoadName.getRoadNameSet()
                    // Splits where the set of road names changes. For example, bridge links 10 to
                    // 13 with names A, A, B, B give sections 10–11 and 12–13.
                    if (prevNames != currNames) {
                        subRanges.add(
                            buildRoadStructSection(
                                links, subIdx, segStart, li - 1, segLength, segRoadName,
                            ),
                        )
                        segStart = li
                        segRoadName = linkRoadName
                        // Reset to 0 and not to this link's length, because the add below counts
                        // the current link in the new segment.
                        segLength = 0
                    }
                    segLength += links.getOrNull(li)?.let { it.ndkNvRouteLinkGetLength(it.a) } ?: 0
                }
                // 最後のセグメントを追加
                subRanges.add(
                    buildRoadStructSection(
                        links, subIdx, segStart, groupEnd, segLength, segRoadName,
                    ),
                )
                bridgeAlgSections.addAll(subRanges)
                i++
            }
        }

        // フォールバック: アルゴリズム検出結果のうち NT ネイティブ検出にないものを追加
        val fallbackBridgeSections = bridgeAlgSections.filter { algSection ->
            enrichedSections.none { ntSection ->
                ntSection.type == RoadStructType.BRIDGE &&
                    ntSection.overlaps(algSection.start, algSection.end)
            }
        }

        // Sections from the guide point data come first. An algorithm bridge is added only when no
        // bridge from that data overlaps it.
        val sections = enrichedSections + fallbackBridgeSections

        // WindDisasterInfo を構築
        val allWindDisasters: List<WindDisasterInfo> = if (debugRepository.isWindDisasterTestDataEnabled) {
            // テストデータモード: 橋セクションごとに WIND_SPEED_LEVELS を循環適用
            sections
                .filter { it.type == RoadStructType.BRIDGE }
                .mapIndexed { index, section ->
                    WindDisasterInfo(
                        start = section.start,
                        end = section.end,
                        windSpeedMps = windSpeedLevels[index % windSpeedLevels.size],
                        windSpeedUpdateUnixTime = -1L,
                    )
                }
        } else {
            // 本番モード: NT の WeatherDisasterList から風速を抽出
            val weatherDisasterInfos = routeResult.getGuidePointsFor(routeResult.searchIdentifier).orEmpty()
                .flatMap { gp ->
                    gp.getOrLoad(
                        "WeatherDisasterList",
                        WeatherDisastersLoader(gp),
                        emptyList<NTGpInfo.NTWeatherDisasterInfo>(),
                    )
                }
            // Route positions are copied field by field from the guide point data, with no check
            // against the route's links.
            weatherDisasterInfos.map { info ->
                WindDisasterInfo(
                    start = WindRoutePosition(
                        subRouteIndex = info.startRoutePosition.subRouteIndex,
                        linkIndex = info.startRoutePosition.linkIndex,
                        coordIndex = info.startRoutePosition.coordIndex,
                    ),
                    end = WindRoutePosition(
                        subRouteIndex = info.endRoutePosition.subRouteIndex,
                        linkIndex = info.endRoutePosition.linkIndex,
                        coordIndex = info.endRoutePosition.coordIndex,
                    ),
                    windSpeedMps = info.windSpeed,
                    windSpeedUpdateUnixTime = info.windSpeedUpdateUnixTime,
                )
            }
        }

        // With no wind data, nothing is launched and the generation stays unchanged.
        if (allWindDisasters.isEmpty()) return

        // 世代カウンターで古い結果を破棄する
        val generation = ++windDisasterRequestGeneration
        // A newer request bumps the generation, so this coroutine discards its result even if it
        // finishes last.
        windDisasterJob = viewModelScope.launch {
            val disasterSections = getWindDisasterSectionsUseCase.execute(
                winds = allWindDisasters,
                sections = sections,
                distanceResolver = NtWindRouteDistanceResolver(nvRouteResult),
            )

            // 非同期処理中にルートが再検索された場合、古い結果を破棄する
            if (generation != windDisasterRequestGeneration) return@launch

            // Stores whatever showMarkers returns; the event below depends on that result being
            // non-empty.
            windDisasterSections = windDisasterMapManager.showMarkers(
                sections = disasterSections,
                routeResult = nvRouteResult,
            )

            if (windDisasterSections.isNotEmpty() && !hasSentWindDisasterIconShowEvent) {
                hasSentWindDisasterIconShowEvent = true
                sendWindDisasterEvent("強風アラート_アイコンを表示")
            }
        }
    }
}
