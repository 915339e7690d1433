package com.sysazo.local.bike.data.featureroad

/**
 * 地図上でタップされた観光道路の情報。
 */
data class FeatureRoadTap(
    val roadId: String,
    val dataType: FeatureRoadDataType,

    /** 道路名 */
    val roadName: String?,
)
