package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse

import mh.c_2

/**
 * Every field is nullable so absent keys still parse; NTRoadImpassableMetaInfo decides which ones
 * are required.
 */
internal data class NTRoadImpassableMetaResponse(@field:c_2("serial") val serial: String?, @field:c_2("identify") val identify: String?, @field:c_2("meshlist") val meshList: List<String>?)
