package com.sysazo.local.bike.data.featureroad

import kotlin.math.floor

/**
 * 二級格網（緯度 1/12 度 × 經度 1/8 度）的 mesh code 計算工具。
 *
 * mesh code 命名規則：2 碼一級緯度格 + 2 碼一級經度格 + 1 碼二級緯度格（0–7）+ 1 碼二級經度格（0–7）。
 * 緯度索引為 `floor(緯度×12)`、經度索引為 `floor((東經-100)×8)`，每 8 格構成一個一級格。
 */
internal object FeatureRoadMeshCode {

    private const val LAT_DIVISIONS_PER_DEGREE = 12
    const val LAT_SPAN = 1.0 / 12 // 二級格網緯度跨度（度）
    private const val LON_DIVISIONS_PER_DEGREE = 8
    private const val LON_FIRST_MESH_OFFSET = 100
    const val LON_SPAN = 1.0 / 8  // 二級格網經度跨度（度）
    private const val SECOND_MESH_PER_FIRST_MESH = 8

    /** 由經緯度取得所在二級格網的緯度索引與經度索引。 */
    fun latIndexOf(latDegrees: Double): Int = floor(latDegrees * 12).toInt()
    fun lonIndexOf(lonDegrees: Double): Int = floor((lonDegrees - 100) * 8).toInt()

    /** 格網左下角（最小經緯度）的經緯度。 */
    fun minLatOf(latIndex: Int): Double = latIndex.toDouble() / 12
    fun minLonOf(lonIndex: Int): Double = 100 + lonIndex.toDouble() / 8

    /** 由 (緯度索引, 經度索引) 組出圖幅 code；任一索引為負時回 null。 */
    fun createCode(latIndex: Int, lonIndex: Int): String? {
        // Only latitudes of 0 or more and longitudes of 100°E or more get a code.
        if (latIndex < 0 || lonIndex < 0) return null
        val mesh2 = latIndex / 8   // 一級緯度格
        val mesh1 = lonIndex / 8   // 一級經度格
        val sub2 = latIndex % 8    // 二級緯度格（0–7）
        val sub1 = lonIndex % 8    // 二級經度格（0–7）
        // For example, 35.7°N, 139.7°E gives indices 428 and 317, which split into 53, 39, 4 and
        // 5, giving "533945". An index of 800 or more overflows its two-digit field and yields a
        // longer code.
        return String.format("%02d%02d%d%d", mesh2, mesh1, sub2, sub1)
    }

    /**
     * 圍繞中心格網向外擴成 (2*ring+1)² 的格網 code 清單（ring=1 即九宮格）。
     *
     * 索引為負的格網不列入。
     */
    fun around(latDegrees: Double, lonDegrees: Double, ring: Int): List<String> {
        val latIndex = latIndexOf(latDegrees)
        val lonIndex = lonIndexOf(lonDegrees)
        val codes = mutableListOf<String>()
        for (dLat in -ring..ring) {
            for (dLon in -ring..ring) {
                // A ring of 0 yields only the centre cell, and a negative ring yields no codes.
                createCode(latIndex + dLat, lonIndex + dLon)?.let { codes.add(it) }
            }
        }
        return codes
    }
}
