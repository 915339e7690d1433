/*
 * Gson target for the metadata JSON, mapping the key "meshlist" to meshList; every field is
 * nullable so absent keys reach the caller's checks.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse

import com.google.gson.annotations.SerializedName

internal data class NTRoadImpassableMetaResponse(@field:SerializedName("serial") val serial: String?, @field:SerializedName("identify") val identify: String?, @field:SerializedName("meshlist") val meshList: List<String>?)
