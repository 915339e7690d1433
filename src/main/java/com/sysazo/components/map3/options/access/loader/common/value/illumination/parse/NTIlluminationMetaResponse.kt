package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import com.google.gson.annotations.SerializedName

/**
 * Json変換用クラス.
 */
data class NTIlluminationMetaResponse(
    @field:SerializedName("serial") val serial: String?,
    @field:SerializedName("meshes") val meshes: List<String>?,
)
