package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import json.JsonName

/**
 * 街路樹配置情報のメタ情報応答HEAD。
 *
 */
internal data class NTRoadsideTreeMetaHead(
    @JsonName("region")
    val region: String?,
    @JsonName("serial")
    val serial: Int?
)
