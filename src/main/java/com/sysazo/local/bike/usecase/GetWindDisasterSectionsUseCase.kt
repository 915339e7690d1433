/*
 * Builds wind-disaster sections along a route. Each valid info becomes a section with a wind
 * level. That section is clipped to every qualifying long bridge, and nearby same-level pieces on
 * each bridge are merged. The results are then deduplicated and sorted by start. The bridge list
 * is read from the repository on every execute call, and the caller's WindRouteDistanceResolver
 * measures the gaps between sections.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.startupinfo.StrongWindBridge
import com.sysazo.local.bike.data.winddisaster.RoadStructSection
import com.sysazo.local.bike.data.winddisaster.RoadStructType
import com.sysazo.local.bike.data.winddisaster.WindAlertLevel
import com.sysazo.local.bike.data.winddisaster.WindDisasterInfo
import com.sysazo.local.bike.data.winddisaster.WindDisasterSection
import com.sysazo.local.bike.data.winddisaster.resolveLevel
import com.sysazo.local.bike.infra.StrongWindBridgeRepository
import timber.log.Timber
import java.util.Date

/** 風災害区間を算出する UseCase。
 *
 * [WindDisasterInfo] の区間を対象の橋の [RoadStructSection](BRIDGE) と overlap し、風速に対する強風レベル
 * （[WindAlertLevel.LEVELS]）を付与して、1 km 以内で隣接する同レベルの区間を結合した風災害区間を返す。
 *
 * 対象の橋リストが空の場合や、対象の橋区間が存在しない場合は空リストを返す。 */
class GetWindDisasterSectionsUseCase(private val strongWindBridgeRepository: StrongWindBridgeRepository) {

    fun execute(
        infos: List<WindDisasterInfo>,
        roadStructSections: List<RoadStructSection>,
        distanceResolver: WindRouteDistanceResolver,
    ): List<WindDisasterSection> {
        // Returning here also skips the repository read and the per-bridge logging.
        if (infos.isEmpty()) return emptyList()

        // 対象の橋が無い場合は風災害区間を生成しない。
        val targetBridges = filterTargetBridges(roadStructSections)
        if (targetBridges.isEmpty()) return emptyList()

        val levels = WindAlertLevel.LEVELS
        // Duplicate infos are removed first. toSection then drops infos with invalid or inverted
        // ranges and infos whose speed resolves to no level.
        val sections = infos.distinct().mapNotNull { it.toSection(levels) }
        // Clipping and merging run per bridge, so sections on different bridges never merge. A
        // section spanning two bridges yields one clipped copy per bridge, and the final distinct
        // removes identical results.
        return targetBridges
            .flatMap { bridge ->
                sections
                    .mapNotNull { it.clipTo(bridge) }
                    .sortedBy { it.start }
                    .combineContinuousSections(distanceResolver)
            }
            .distinct()
            .sortedBy { it.start }
    }

    /** 対象とする橋区間を抽出する。
     *
     * [RoadStructType.BRIDGE] の区間のうち、[nameCandidates][RoadStructSection.nameCandidates] のいずれかが
     * 対象の橋リスト（[StrongWindBridge.label]）に含まれ、長さが [MIN_BRIDGE_LENGTH_METER] m 以上のものを
     * 対象の橋とする。対象の橋リストが空の場合は何も対象としない。 */
    private fun filterTargetBridges(roadStructSections: List<RoadStructSection>): List<TargetBridge> {
        val strongWindBridges = strongWindBridgeRepository.getStrongWindBridgeList()
        val bridgeNameSet = strongWindBridges.map { it.label }.toSet()

        if (bridgeNameSet.isEmpty()) {
            Timber.Forest.d(
                "対象橋の判定: 対象の橋リストが空のため全区間対象外"
            )
            return emptyList()
        }

        return roadStructSections.mapNotNull { section ->
            if (section.type != RoadStructType.BRIDGE) return@mapNotNull null
            // 名称候補のうち、対象の橋リストに含まれる最初の名称を一致名称とする。
            val matchedCandidate = section.getNameCandidates().firstOrNull { it in bridgeNameSet }
            // The length check is inclusive: a 1000 m bridge qualifies and a 999 m bridge does
            // not, whatever its names.
            val matched = section.lengthMeter >= MIN_BRIDGE_LENGTH_METER && matchedCandidate != null
            val decision = if (matched) "対象" else "対象外"
            Timber.Forest.d(
                "対象橋の判定: 判定=%s, 一致名称=%s, 構造体名称=%s, 通称名=%s, 名称候補=%s, length=%dm (閾値%dm)",
                decision,
                matchedCandidate,
                section.name,
                section.popularName,
                section.getNameCandidates(),
                section.lengthMeter,
                MIN_BRIDGE_LENGTH_METER,
            )
            // matchedCandidate is checked again so the compiler treats it as non-null in the name
            // fallback.
            if (matched && matchedCandidate != null) {
                TargetBridge(
                    section = section,
                    // 通称名があれば優先し、無ければ一致した候補名称を使う。
                    name = section.popularName ?: matchedCandidate,
                )
            } else {
                null
            }
        }
    }

    /** 風災害区間 [this] を橋区間 [bridge] の範囲に切り詰め、橋の名称を付けた区間を返す。重ならなければ null。 */
    private fun WindDisasterSection.clipTo(bridge: TargetBridge): WindDisasterSection? {
        val bridgeInterval = bridge.section
        if (!bridgeInterval.overlaps(start, end)) return null
        // Example: a section 500..3000 on a bridge 1000..2500 becomes 1000..2500 under the
        // bridge's name. Its speed, level and lastUpdated are kept.
        return copy(
            start = maxOf(start, bridgeInterval.start),
            end = minOf(end, bridgeInterval.end),
            roadName = bridge.name,
        )
    }

    /** 直前区間とのギャップが [MERGE_DISTANCE_THRESHOLD_METER] m 以内でレベルも同じ区間を結合する。 */
    private fun List<WindDisasterSection>.combineContinuousSections(distanceResolver: WindRouteDistanceResolver): List<WindDisasterSection> {
        val resolved = mutableListOf<WindDisasterSection>()
        // The input must be sorted by start, because each segment is compared only with the last
        // kept entry.
        for (segment in this) {
            val previous = resolved.lastOrNull()
            if (previous != null &&
                previous.level == segment.level &&
                isContinuous(previous, segment, distanceResolver)
            ) {
                // Replacing the last entry lets later segments keep extending the same run.
                resolved[resolved.lastIndex] = previous.mergedWith(segment)
            } else {
                resolved += segment
            }
        }
        return resolved
    }

    /** 2区間が結合対象（重なること、または1 km以内に隣接すること）か判定する。 */
    private fun isContinuous(
        previous: WindDisasterSection,
        next: WindDisasterSection,
        distanceResolver: WindRouteDistanceResolver,
    ): Boolean {
        // 2区間が重なっていれば距離に関わらず同一区間とみなして結合する。
        if (next.start <= previous.end) return true
        // Example: if previous ends at 2000 and next starts at 2800, a resolved 800 m merges them
        // and 1200 m does not. The range is inclusive, and a negative distance never merges.
        val distance = distanceResolver.distanceMeter(previous.end, next.start)
        return distance in 0..MERGE_DISTANCE_THRESHOLD_METER
    }

    /** [WindDisasterInfo] を [WindDisasterSection] に変換する。不正・範囲外はnull。 */
    private fun WindDisasterInfo.toSection(levels: List<WindAlertLevel>): WindDisasterSection? {
        // A section whose start equals its end is kept; only invalid or inverted endpoints are
        // rejected.
        if (!start.isValid() || !end.isValid() || start > end) return null
        val level = levels.resolveLevel(windSpeedMps) ?: return null
        return WindDisasterSection(
            start = start,
            end = end,
            windSpeedMps = windSpeedMps,
            level = level,
            lastUpdated = windSpeedUpdateUnixTimeSec.takeIf { it > 0L }?.let {
                // Converts Unix seconds to milliseconds, so 1,700,000,000 becomes
                // 1,700,000,000,000. A zero or negative timestamp leaves lastUpdated null.
                Date(it * MILLIS_PER_SECOND)
            },
        )
    }

    /** 対象の橋とみなした [RoadStructSection] と、その名称（通称名優先）。 */
    data class TargetBridge(val section: RoadStructSection, val name: String)
}

/** 風災害区間を結合するギャップ距離の閾値（メートル）。 */
private const val MERGE_DISTANCE_THRESHOLD_METER = 1000

private const val MILLIS_PER_SECOND = 1000L

/** [RoadStructType.BRIDGE] 区間のうち対象とする最小長（メートル）。これ未満の橋は除外する。 */
private const val MIN_BRIDGE_LENGTH_METER = 1000
