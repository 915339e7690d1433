/*
 * Traffic list information kinds, each carrying its lowercase string form in param.
 */
package com.sysazo.local.bike.data.traffic

/**
 * 渋滞リスト情報種別
 */
enum class TrafficListInfoType(
    val param: String
) {
    CONGESTION("congestion"),
    REGULATION("regulation")
}
