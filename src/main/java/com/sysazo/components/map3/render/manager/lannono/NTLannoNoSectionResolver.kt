/*
 * Resolves railway line sections keyed by relline id and direction: it looks up line info with a
 * fallback to BOTH, turns start and end node ids into section indices, and slices the ordered
 * section map into the run between two nodes, wrapping past the end only for circular lines.
 * getSections picks the slice order from the requested direction and the data's direction.
 * inspectSelection keeps, splits or drops selected sections depending on which direction keys
 * exist, and buildChains joins section location lists into continuous runs by matching end node to
 * start node. Index-based slicing relies on lineInfo.sections iterating in the same order each
 * time.
 */
package com.sysazo.components.map3.render.manager.lannono

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoLineInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection

internal object NTLannoNoSectionResolver {

    fun getLineInfo(
        lineInfoMap: Map<NTLannoNoMainInfo.NTLannoNoLineInfoKey, NTLannoNoLineInfo>,
        rellineId: String,
        direction: NTLannoNoDirection
    ): NTLannoNoLineInfo? {
        // The exact key wins first; an UP or DOWN request then falls back to the BOTH entry, while
        // a BOTH request with no exact match returns null.
        lineInfoMap[NTLannoNoMainInfo.NTLannoNoLineInfoKey(rellineId, direction)]?.let {
            return it
        }
        return if (direction == NTLannoNoDirection.BOTH) {
            null
        } else {
            lineInfoMap[NTLannoNoMainInfo.NTLannoNoLineInfoKey(
                rellineId,
                NTLannoNoDirection.BOTH
            )]
        }

    }

    fun getSectionRangeIndex(
        lineInfo: NTLannoNoLineInfo,
        startNodeId: String,
        endNodeId: String
    ): Pair<Int?, Int?> {
        // The start index is the first section whose startNodeId matches, and the end index is the
        // first whose endNodeId matches, each null if absent; for sections A→B, B→C, C→D with
        // start B and end D this gives (1, 2).
        val startSection = lineInfo.sections.entries
            .withIndex()
            .firstOrNull { it.value.key.startNodeId == startNodeId }

        val endSection = lineInfo.sections.entries
            .withIndex()
            .firstOrNull { it.value.key.endNodeId == endNodeId }

        return Pair(startSection?.index, endSection?.index)
    }

    fun getSections(
        lineInfo: NTLannoNoLineInfo,
        startNodeId: String,
        endNodeId: String,
        direction: NTLannoNoDirection = NTLannoNoDirection.BOTH
    ): Map<NTLannoNoSection, List<NTGeoLocation>>? {

        // The first section key's direction stands for the whole line, and a line with no sections
        // yields null.
        val sampleSection = lineInfo.sections.keys.firstOrNull()?.direction ?: return null
        val isBoth = sampleSection == NTLannoNoDirection.BOTH

        // 逆方向のみ選択されている場合は、start/end を反転して取得
        if (isBoth && direction == NTLannoNoDirection.UP) {
            // For BOTH data, UP is read from the end node back to the start node, so the swapped
            // ids are passed.
            return sliceSectionLocations(lineInfo, endNodeId, startNodeId)
        }

        if (isBoth && direction == NTLannoNoDirection.DOWN) {
            return sliceSectionLocations(lineInfo, startNodeId, endNodeId)
        }

        // それ以外は start→end と end→start の両方を試す
        val forward = sliceSectionLocations(lineInfo, startNodeId, endNodeId)
        val backward = sliceSectionLocations(lineInfo, endNodeId, startNodeId)

        return when {
            // Map plus keeps entries from both slices, and backward values replace forward ones
            // for the same key.
            forward != null && backward != null -> forward + backward
            forward != null -> forward
            backward != null -> backward
            else -> null
        }
    }

    fun sliceSectionLocations(
        lineInfo: NTLannoNoLineInfo,
        startNodeId: String,
        endNodeId: String
    ): Map<NTLannoNoSection, List<NTGeoLocation>>? {

        val (startIndex, endIndex) = getSectionRangeIndex(lineInfo, startNodeId, endNodeId)
        if (startIndex == null || endIndex == null) return null

        val sectionEntries = lineInfo.sections.entries.toList()
        return when {
            // A forward range is taken inclusively, so start 1 and end 2 keep sections 1 and 2.
            startIndex <= endIndex -> {
                sectionEntries.slice(startIndex..endIndex).toMap()
            }

            // A reversed range wraps only on a loop: with five sections, start 3 and end 1 give
            // sections 3, 4, 0, 1.
            isCircularLine(lineInfo) -> {
                val tail = sectionEntries.slice(startIndex until sectionEntries.size)
                val head = sectionEntries.slice(0..endIndex)
                (tail + head).toMap()
            }

            else -> {
                // A reversed range on a non-circular line has no valid slice.
                null
            }
        }
    }

    /**
     * 指定された路線データのdirectionが実データと対応しているかチェック
     * @param sectionDirection チェックする方向
     * @param dataDirection 実データが持つ方向
     * @return 有効な場合 true
     */
    fun isDirectionCompatible(
        sectionDirection: NTLannoNoDirection,
        dataDirection: NTLannoNoDirection
    ): Boolean {
        // Equal directions match on the first branch, BOTH on either side is compatible, and UP
        // against DOWN is false.
        return when (sectionDirection) {
            dataDirection -> true
            NTLannoNoDirection.BOTH -> true
            else -> dataDirection == NTLannoNoDirection.BOTH
        }
    }

    fun inspectSelection(
        selectedSections: Set<NTLannoNoSection>,
        mainInfo: NTLannoNoMainInfo
    ): Set<NTLannoNoSection> {
        return selectedSections.flatMap { section ->
            val rellineId = section.rellineId

            // getLineInfo falls back to BOTH data, so an UP or DOWN section stays as it is when
            // only BOTH data exists.
            if (getLineInfo(
                    mainInfo.railwayLines,
                    rellineId,
                    section.direction
                ) != null
            ) {
                // 指定された方向に合致する路線を見つけたときはそのまま
                listOf(section)
            } else {
                // 指定された方向合致しなかった場合、BOTHの場合は両方探す
                if (section.direction == NTLannoNoDirection.BOTH) {

                    val upKey = NTLannoNoMainInfo.NTLannoNoLineInfoKey(
                        rellineId,
                        NTLannoNoDirection.UP
                    )
                    val downKey = NTLannoNoMainInfo.NTLannoNoLineInfoKey(
                        rellineId,
                        NTLannoNoDirection.DOWN
                    )

                    // UP/DOWN それぞれの存在確認
                    val existsUp = mainInfo.railwayLines.containsKey(upKey)
                    val existsDown = mainInfo.railwayLines.containsKey(downKey)

                    when {
                        // A BOTH section with no BOTH data is split into a directional copy for
                        // each direction that exists, and dropped if neither exists; toSet then
                        // removes duplicates.
                        existsUp && existsDown ->
                            listOf(
                                section.copy(direction = NTLannoNoDirection.UP),
                                section.copy(direction = NTLannoNoDirection.DOWN)
                            )

                        existsUp ->
                            listOf(section.copy(direction = NTLannoNoDirection.UP))

                        existsDown ->
                            listOf(section.copy(direction = NTLannoNoDirection.DOWN))

                        else -> emptyList()
                    }
                } else {
                    // BOTH 以外で見つからなかった場合は除外
                    emptyList()
                }
            }
        }.toSet()
    }

    fun buildChains(target: Map<NTLannoNoSection, List<NTGeoLocation>>): List<List<NTGeoLocation>> {
        if (target.isEmpty()) return emptyList()

        val sectionList = target.entries.toMutableList()
        val sectionEndNodeIds = sectionList.map { it.key.endNodeId }.toSet()

        // Heads are sections whose start node is no section's end node, and they are walked first
        // so chains begin at real line ends; tail sections start a chain only if no earlier walk
        // reached them, as on loops.
        val headSections = sectionList.filter { it.key.startNodeId !in sectionEndNodeIds }
        val tailSections = sectionList.filter { it.key.startNodeId in sectionEndNodeIds }

        val orderedSections = headSections + tailSections
        // associateBy keeps the last section for each start node, so a branch sharing a start node
        // follows only one successor.
        val nextSectionMap = sectionList.associateBy { it.key.startNodeId }.toMutableMap()

        val visitedSections = mutableSetOf<NTLannoNoSection>()

        return orderedSections.mapNotNull { startSection ->
            if (startSection.key in visitedSections) return@mapNotNull null

            val chainLocations = mutableListOf<NTGeoLocation>()
            var currentSection: Map.Entry<NTLannoNoSection, List<NTGeoLocation>>? = startSection

            // The visited set stops the walk on loops and puts each section into at most one
            // chain.
            while (currentSection != null && currentSection.key !in visitedSections) {
                visitedSections.add(currentSection.key)
                chainLocations.addAll(currentSection.value)
                currentSection = nextSectionMap[currentSection.key.endNodeId]
                    ?.takeIf { it.key !in visitedSections }
            }

            chainLocations.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * A line counts as circular when the first section starts where the last one ends; fewer than
     * two sections never count.
     */
    fun isCircularLine(lineInfo: NTLannoNoLineInfo): Boolean {
        val sections = lineInfo.sections.keys.toList()
        if (sections.size < 2) return false
        val first = sections.first()
        val last = sections.last()
        return first.startNodeId == last.endNodeId
    }

    /**
     * associate keeps the last value for a repeated key and keeps the entries' order.
     */
    private fun <K, V> Iterable<Map.Entry<K, V>>.toMap(): Map<K, V> =
        associate { it.key to it.value }

}
