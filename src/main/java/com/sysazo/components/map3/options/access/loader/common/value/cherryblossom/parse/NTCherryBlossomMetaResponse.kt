/*
 * Gson model of the meta response. NTCherryBlossomMetaInfo.createFromJson supplies defaults for
 * its absent fields.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.google.gson.annotations.SerializedName

data class NTCherryBlossomMetaResponse(
    @SerializedName("serials") val serials: NTCherryBlossomMetaSerials?,
    @SerializedName("meshes") val meshes: List<String>?
)
