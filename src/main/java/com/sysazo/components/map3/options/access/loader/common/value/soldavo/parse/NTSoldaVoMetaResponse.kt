package com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse

import com.google.gson.annotations.SerializedName

/**
 * Json変換用クラス: the road regulation meta data's serial.
 */
data class NTSoldaVoMetaResponse(
    @field:SerializedName("serial") val serial: String?,
)
