/*
 * Holds one map record and splits its comma-joined type and optional sapaInfo strings into lists.
 */
package com.sysazo.local.bike.data.trafficmap.icsapa

data class TrafficMapIcSapa(
    val id: Int,
    val pathCode: String,
    val areaTag: String,
    val cx: Int,
    val cy: Int,
    val r: Int,
    val type: String,
    val sapaInfo: String?,
    val icInfoList: List<TrafficMapCircleIcInfo>?,
) {
    val typeList: List<String> = type.split(",")

    fun sapaInfoList(): List<TrafficMapSapaInfo>? {
        // For example, "a/b,c/d" yields entries (a,b) and (c,d), and a null sapaInfo yields null.
        return sapaInfo?.split(",")?.map {
            val sapa = it.split("/")
            TrafficMapSapaInfo(sapa[0], sapa[1])
        }
    }
}
