package com.sysazo.value.traffic

/**
 * 地点構造体
 *
 * @param name 地点名
 * @param suffix 地点名サフィックス
 */
data class TrafficTextPoint(
    val name: String? = null,
    val suffix: String? = null,
)
