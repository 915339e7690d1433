/*
 * Pairs a drawing resource ID with an optional flag that isTarget uses to decide whether the icon
 * applies to a board's data.
 */
package com.sysazo.components.map3.render.manager.soldavo

/**
 * 車両制限の詳細アイコン情報
 */
class NTSoldaVoDetailIcon(
    /**
     * 描画時に使用するID
     */
    val resId: Int,
    /**
     * マッチング対象のプロパティ
     */
    private val hasDate: Boolean? = null
) {

    /**
     * 引数の情報にマッチする場合trueを返す
     */
    fun isTarget(data: NTSoldaVoData): Boolean {
        // A null flag never matches. Otherwise the icon matches when the flag equals whether
        // timeRange is set, so true matches only data with a timeRange.
        return if (hasDate == null) false else hasDate == (data.timeRange != null)
    }

}
