package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import json.JsonName

/**
 * 街路樹配置情報のメタ情報応答BODY。
 *
 */
internal data class NTRoadsideTreeMetaBody(
    @JsonName("trees")
    val trees: List<NTRoadsideTreeTypeData>?
)
