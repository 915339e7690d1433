package com.sysazo.local.bike.data.winddisaster

import java.util.Date

/**
 * 風災害区間のデータクラス
 *
 * @param start 開始点
 * @param end 終了点
 * @param windSpeedMps 風速（m/s）
 * @param level 危険レベル
 * @param lastUpdated 最終更新日時
 * @param roadName 道路名
 */
data class WindDisasterSection(
    val start: WindRoutePosition,
    val end: WindRoutePosition,
    val windSpeedMps: Int,
    val level: WindAlertLevel,
    val lastUpdated: Date?,
    val roadName: String? = null,
) {
    /**
     * 他風災害区間を結合した区間を取得
     *
     * @param other 他風災害区間
     * @return 結合後の風災害区間
     */
    fun mergedWith(other: WindDisasterSection): WindDisasterSection =
        WindDisasterSection(
            start = minOf(start, other.start),
            end = maxOf(end, other.end),
            windSpeedMps = maxOf(windSpeedMps, other.windSpeedMps),
            level = level,
            lastUpdated = newerDate(lastUpdated, other.lastUpdated),
            roadName = roadName ?: other.roadName,
        )

    /**
     * 指定の時間情報の内で新しい方の時間情報を取得
     *
     * @param lhs 時間情報1
     * @param rhs 時間情報2
     * @return 新しい時間情報
     */
    private fun newerDate(
        lhs: Date?,
        rhs: Date?,
    ): Date? =
        when {
            // A missing time never hides a known one, so merging a timed section with an untimed
            // one keeps the timestamp, and two nulls give null.
            lhs == null -> rhs
            // Only when both times are present are they compared.
            rhs == null -> lhs
            else -> maxOf(lhs, rhs)
        }
}
