/*
 * Traffic list road categories, each carrying its string form in param.
 */
package com.sysazo.local.bike.data.traffic

/**
 * 渋滞リストタイプ
 */
enum class TrafficListRoadType(
    val param: String
) {
    HIGHWAY("highway"),
    LOCAL("local")
}
