package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

/**
 * 街路樹配置情報のメタ情報応答BODY。
 *
 */
internal data class NTRoadsideTreeMetaBody(
    @SerializedName("trees")
    val trees: List<NTRoadsideTreeTypeData>?
)
