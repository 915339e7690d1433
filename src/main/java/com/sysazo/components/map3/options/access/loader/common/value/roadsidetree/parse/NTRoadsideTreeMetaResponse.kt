package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import json.JsonName

/**
 * 街路樹配置情報のメタ情報応答。
 *
 */
internal data class NTRoadsideTreeMetaResponse(
    @JsonName("head")
    val head: NTRoadsideTreeMetaHead?,
    @JsonName("body")
    val body: NTRoadsideTreeMetaBody?
)
