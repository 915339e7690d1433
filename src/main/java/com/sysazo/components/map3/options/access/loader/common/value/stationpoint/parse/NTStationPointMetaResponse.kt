package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse

import com.google.gson.annotations.SerializedName

/**
 * メタ情報レスポンス
 */
data class NTStationPointMetaResponse(
        @SerializedName("serial") val serial: String?
)
