package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import json.JsonName

/**
 * 開始日時と終了日時を持つクラス。
 *
 */
internal data class NTRoadsideTreeTermData(
    @JsonName("bgn")
    val beginDate: String?,
    @JsonName("end")
    val endDate: String?
)
