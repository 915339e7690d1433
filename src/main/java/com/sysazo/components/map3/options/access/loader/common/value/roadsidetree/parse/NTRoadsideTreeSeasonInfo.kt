/*
 * Holds a year's blooming, coloring and withering terms and turns a date into the tree status for
 * that date.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import java.util.Date

/**
 * 樹の開花・紅葉・落葉のタイミングを持つクラス。
 *
 */
internal class NTRoadsideTreeSeasonInfo(
    private val blooming: List<NTRoadsideTreeTerm>,
    private val coloring: List<NTRoadsideTreeTerm>,
    private val withering: List<NTRoadsideTreeTerm>
) {

    /**
     * 時期情報と入力された時間から樹の状態を判定する。
     *
     * @param date 樹の状態を判定する日時
     * @return 樹の状態
     */
    fun judgeTreeStatus(date: Date): NTRoadsideTreeStatus {
        // Checked in this order, so a date inside both a blooming and a coloring term is BLOOMING;
        // no match anywhere, including all lists empty, gives NORMAL.
        blooming.forEach { if (it.isInTerm(date)) return NTRoadsideTreeStatus.BLOOMING }
        coloring.forEach { if (it.isInTerm(date)) return NTRoadsideTreeStatus.COLORING }
        withering.forEach { if (it.isInTerm(date)) return NTRoadsideTreeStatus.WITHERING }
        return NTRoadsideTreeStatus.NORMAL
    }
}
