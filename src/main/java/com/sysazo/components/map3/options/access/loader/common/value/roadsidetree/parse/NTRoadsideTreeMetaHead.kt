package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

/**
 * 街路樹配置情報のメタ情報応答HEAD。
 *
 */
internal data class NTRoadsideTreeMetaHead(
    @SerializedName("region")
    val region: String?,
    @SerializedName("serial")
    val serial: Int?
)
