package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.google.gson.annotations.SerializedName

/**
 * 開始日時と終了日時を持つクラス。
 *
 */
internal data class NTRoadsideTreeTermData(
    @SerializedName("bgn")
    val beginDate: String?,
    @SerializedName("end")
    val endDate: String?
)
