package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

/**
 * 街路樹配置情報のメタ情報応答。
 *
 */
internal data class NTRoadsideTreeMetaResponse(
    @SerializedName("head")
    val head: NTRoadsideTreeMetaHead?,
    @SerializedName("body")
    val body: NTRoadsideTreeMetaBody?
)
