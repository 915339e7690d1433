/*
 * Traffic list sort orders, each carrying its string form in param.
 */
package com.sysazo.local.bike.data.traffic

/**
 * 渋滞リストソート情報
 */
enum class TrafficListSortType(
    val param: String
) {
    KILO_POST("kilo_post"),
    CONGESTION("congestion"),
    // 近い順
    NEAR("near")
}
