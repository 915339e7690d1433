package com.sysazo.components.map3.render.manager.roadimpassable

/**
 * 通行止めを表す時刻。
 *
 * @property hour 時刻の数値の時。
 * @property minute 時刻の数値の分。
 */
public data class NTRoadImpassableTime(
    val hour: Int,
    val minute: Int
)
