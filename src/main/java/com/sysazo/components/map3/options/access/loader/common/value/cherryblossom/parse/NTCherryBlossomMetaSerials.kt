/*
 * Gson model of the serials object inside the meta response. Each string is null when its key is
 * absent.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.google.gson.annotations.SerializedName

data class NTCherryBlossomMetaSerials(
    @SerializedName("entire") val entire: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("partial") val partial: String?
)
