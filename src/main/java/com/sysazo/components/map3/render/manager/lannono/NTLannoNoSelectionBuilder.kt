/*
 * Builds the map items shown while railway sections are selected, sorting every railway line entry
 * into one of three groups: selected sections, the rest of the related lines, and all other lines.
 * buildPriorityItems checks the selected sections, finds each line entry whose id and direction
 * match, and renders only the matched sections with the selected style at priority offset 200. It
 * returns those items together with the related line ids. buildRemainingItems takes those ids and
 * renders whole related lines at offset 100 and every other line at offset 0, each with its own
 * style override.
 */
package com.sysazo.components.map3.render.manager.lannono

import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection
import map.render.gl.GraphicContext
import map.traffic.RailwayLineType

/**
 * 選択中に表示する鉄道形状アイテムを構築するビルダー。
 *
 * 選択された鉄道セクションに含まれる路線を
 * 「選択区間」「残りセグメント」「その他の路線」に分類して
 * 優先順位付きのレンダリングアイテムを生成する。
 */
internal object NTLannoNoSelectionBuilder {

    /**
     * 選択された鉄道セクションの優先描画アイテムを構築する。
     *
     * 有効な鉄道セクションのうち、rellineId が一致し方向が両立する
     * 路線を鉄道形状情報から探し出し、選択区間のみをハイライト表示する
     * レンダリングアイテムを生成する。
     *
     * @param graphicContext グラフィックコンテキスト
     * @param mainInfo 鉄道形状情報本体
     * @param sections 選択された鉄道セクション
     * @param selectionSettings ハイライト時のスタイル設定
     * @param styleSettings 路線種別ごとのベーススタイル設定
     * @return 選択区間のアイテムと関連線路IDを保持する [PriorityResult]
     */
    fun buildPriorityItems(
        graphicContext: GraphicContext,
        mainInfo: NTLannoNoMainInfo,
        sections: Set<NTLannoNoSection>,
        selectionSettings: NTLannoNoSelectionSettings,
        styleSettings: Map<RailwayLineType, NTLannoNoStyleSettings>
    ): PriorityResult {
        // Only the sections that inspectSelection returns are used from here on, both for the
        // related id set and for matching against line entries.
        val validSections = NTLannoNoSectionResolver.inspectSelection(sections, mainInfo)

        // The id set is built before any rendering, so a line whose id matches but which yields no
        // renderable item still counts as related and later gets the remaining style, not the
        // other-lines style.
        val relatedLineIds = validSections.map { it.rellineId }.toSet()

        // Filter railway line info for related lines
        val priorityRailwayLines =
            mainInfo.railwayLines
                .filter { (lineInfoKey, _) -> relatedLineIds.contains(lineInfoKey.lineId) }

        // Build selected segments
        val selectedItems =
            priorityRailwayLines.mapNotNull { (lineInfoKey, lineInfo) ->
                val matchingSections =
                    validSections.filter { currentSection ->
                        currentSection.rellineId == lineInfoKey.lineId &&
                            NTLannoNoSectionResolver.isDirectionCompatible(currentSection.direction, lineInfoKey.direction)
                    }

                // A line entry with a matching id but a direction that is compatible with none of
                // the sections gives no entry in the result.
                if (matchingSections.isNotEmpty()) {
                    // getSections may return null for a section; mapNotNull drops those, and each
                    // remaining result is a map keyed by section key.
                    val data =
                        matchingSections.mapNotNull { section ->
                            NTLannoNoSectionResolver.getSections(
                                lineInfo,
                                section.startNodeId,
                                section.endNodeId,
                                section.direction
                            )
                        }
                    // The keys of all matched sections are merged, so two overlapping selections
                    // on the same line render each shared section only once.
                    val sectionsToRender =
                        data
                            .flatMap { it.keys }
                            .toSet()

                    // This set is empty when every getSections call returned null or an empty map;
                    // no item is made then.
                    if (sectionsToRender.isNotEmpty()) {
                        // Only the entries of lineInfo.sections whose keys were resolved are
                        // passed in, and offset 200 sits above the 100 and 0 used by
                        // buildRemainingItems.
                        val item =
                            NTLannoNoItemFactory.createSelectedSectionRenderables(
                                graphicContext = graphicContext,
                                lineInfo = lineInfo,
                                target =
                                    lineInfo.sections.filter { (key, _) ->
                                        sectionsToRender.contains(key)
                                    },
                                selectedStyleSettings = selectionSettings.selectedSegmentStyle,
                                fallbackStyleSettings = styleSettings,
                                keyPrefix = "selected_${lineInfoKey.direction}",
                                priorityOffset = 200L
                            )
                        // An empty renderable list gives no map entry, so callers never get an
                        // NTLannoNoItem without renderables.
                        if (item.isNotEmpty()) {
                            "${lineInfo.property.rellineId}_${lineInfoKey.direction}_selected" to
                                NTLannoNoItem(
                                    item,
                                    emptyList()
                                )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }.toMap()

        // toMap keeps the last item if two line entries produce the same key string; the id set is
        // returned so the second pass can split lines the same way.
        return PriorityResult(selectedItems, relatedLineIds)
    }

    /**
     * 関連路線の残りセグメントとその他路線のアイテムを構築する。
     *
     * 関連路線の残りセグメントには残りセグメント用スタイルを、それ以外の路線には
     * その他路線用スタイルを低い優先度で適用する。
     *
     * @param graphicContext グラフィックコンテキスト
     * @param mainInfo 鉄道形状情報本体
     * @param relatedLineIds 優先描画済みの関連線路ID集合
     * @param selectionSettings ハイライト時のスタイル設定
     * @param styleSettings 路線種別ごとのベーススタイル設定
     * @return キーに対応するレンダリングアイテムマップ
     */
    fun buildRemainingItems(
        graphicContext: GraphicContext,
        mainInfo: NTLannoNoMainInfo,
        relatedLineIds: Set<String>,
        selectionSettings: NTLannoNoSelectionSettings,
        styleSettings: Map<RailwayLineType, NTLannoNoStyleSettings>
    ): Map<String, NTLannoNoItem> {
        // Both passes write into this one map, told apart by the _remaining and _others key
        // suffixes.
        val result = mutableMapOf<String, NTLannoNoItem>()

        // Build remaining segments for related lines
        mainInfo.railwayLines
            .filter { (lineInfoKey, _) ->
                relatedLineIds.contains(lineInfoKey.lineId)
            }.forEach { (lineInfoKey, lineInfo) ->
                val remainingItem =
                    NTLannoNoItemFactory.createSelectedSectionRenderables(
                        graphicContext = graphicContext,
                        lineInfo = lineInfo,
                        target = lineInfo.sections,
                        selectedStyleSettings = selectionSettings.remainingSegmentStyle,
                        fallbackStyleSettings = styleSettings,
                        keyPrefix = "remaining_${lineInfoKey.direction}",
                        priorityOffset = 100L
                    )
                // As in the priority pass, a line with no renderables gets no entry.
                if (remainingItem.isNotEmpty()) {
                    // The whole section map of a related line is rendered here, so selected
                    // sections appear both in the _selected item at offset 200 and in this one at
                    // offset 100.
                    result["${lineInfo.property.rellineId}_${lineInfoKey.direction}_remaining"] =
                        NTLannoNoItem(
                            remainingItem,
                            emptyList()
                        )
                }
            }

        // Build other lines
        mainInfo.railwayLines
            .filter { (lineInfoKey, _) ->
                !relatedLineIds.contains(lineInfoKey.lineId)
            }.forEach { (lineInfoKey, lineInfo) ->
                val otherItem =
                    NTLannoNoItemFactory.createSelectedSectionRenderables(
                        graphicContext = graphicContext,
                        lineInfo = lineInfo,
                        target = lineInfo.sections,
                        selectedStyleSettings = selectionSettings.otherLinesStyle,
                        fallbackStyleSettings = styleSettings,
                        keyPrefix = "others_${lineInfoKey.direction}",
                        priorityOffset = 0L
                    )
                // This filter is the complement of the one above, so each railway line entry goes
                // through exactly one of the two passes.
                if (otherItem.isNotEmpty()) {
                    // Lines outside the selection share the single otherLinesStyle override at the
                    // lowest offset, 0.
                    result["${lineInfo.property.rellineId}_${lineInfoKey.direction}_others"] =
                        NTLannoNoItem(
                            otherItem,
                            emptyList()
                        )
                }
            }

        // The mutable map is returned typed as a read-only Map.
        return result
    }

    /**
     * [buildPriorityItems] の戻り値を表すデータクラス。
     *
     * @property items キーに対応するレンダリングアイテムのマップ
     * @property relatedLineIds 優先描画された関連線路のIDセット
     */
    data class PriorityResult(
        val items: Map<String, NTLannoNoItem>,
        val relatedLineIds: Set<String>
    )
}
