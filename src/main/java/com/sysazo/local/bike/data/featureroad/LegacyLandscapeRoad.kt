package com.sysazo.local.bike.data.featureroad

import com.sysazo.local.bike.data.Coord

/**
 * 旧仕様の絶景道路セクション。
 */
data class LegacyLandscapeRoad(
    val prefectureName: String,
    val start: Coord?,
    val end: Coord?,
)
