package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import region.MapRegion
import app.util4.FloatColor

/**
 * プロパティ情報.
 *
 * @param companyId 企業ID
 * @param companyName 企業名
 * @param rellineId 路線ID
 * @param rellineName 路線名
 * @param rellineColor 路線色
 * @param rellineStartNodeId 路線開始ノードId
 * @param rellineEndNodeId 路線終了ノードId
 * @param bbox 線の領域BBox情報
 */
data class NTLannoNoProperty(
        val companyId: String?,
        val companyName: String?,
        val rellineId: String,
        val rellineName: String?,
        val rellineColor: FloatColor,
        val rellineStartNodeId: String,
        val rellineEndNodeId: String,
        val bbox: MapRegion
)
