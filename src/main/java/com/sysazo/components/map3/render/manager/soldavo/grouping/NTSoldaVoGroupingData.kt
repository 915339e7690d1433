/*
 * Keeps a growing and shrinking list of group labels next to a fixed copy of every groupable
 * element, and derives the label set and the still-ungrouped elements from them on each call.
 */
package com.sysazo.components.map3.render.manager.soldavo.grouping

import java.util.LinkedList
import grouping.GroupingElement
import grouping.GroupingLabel

/**
 * リンクグループ化に関するデータ
 * @param groupingLabelList グループの最代表の要素リスト
 * @param allGroupingElements グループ化対象の要素リスト
 */
class NTSoldaVoGroupingData(
    private val groupingLabelList: MutableList<GroupingLabel>,
    private val allGroupingElements: List<GroupingElement>
) {

    /**
     * Starts with no labels and takes its own list copy of the given elements, so later changes to
     * the caller's collection are not seen here.
     */
    constructor(allElements: Collection<GroupingElement>) : this(
        LinkedList<GroupingLabel>(),
        ArrayList(allElements)
    )

    /**
     * 最代表の要素をリストに追加する。
     * @param leader 最代表の要素
     */
    fun addGroupLabel(leader: GroupingLabel) {
        groupingLabelList.add(leader)
    }

    /**
     * 最代表の要素をリストから削除する。
     * @param leader 最代表の要素
     */
    fun removeGroupLabel(leader: GroupingLabel) {
        // If the same label was added more than once, only the first equal entry is removed.
        groupingLabelList.remove(leader)
    }

    /**
     * 設定されたグループの最代表の要素の情報.
     *
     * 1つのグループ要素について同一のIDは無いため、Setとして抽出
     */
    fun getGroupingLabelSet(): Set<GroupingLabel> {
        // Duplicate labels in the list collapse into one entry of the returned set.
        return groupingLabelList.toSet()
    }

    /**
     * 最代表以外の要素を取得.
     */
    fun getRemainElementSet(): Set<GroupingElement> {
        val groupingElementSet = HashSet<GroupingElement>(allGroupingElements)
        // All elements of every current label are removed. For example, elements {a,b,c,d} with
        // labels holding {a,b} and {c} leave {d}.
        groupingLabelList.forEach { groupingLabel ->
            groupingElementSet.removeAll(
                groupingLabel.elements.toSet()
            )
        }
        return groupingElementSet
    }

}
