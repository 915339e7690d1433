package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import mh.c_2

/**
 * Json変換用クラス.
 */
data class NTIlluminationMetaResponse(
    @field:c_2("serial") val serial: String?,
    @field:c_2("meshes") val meshes: List<String>?,
)
