/*
 * Maps one JSON status entry from the "code" and "blossomStatus" keys; either value may be null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.google.gson.annotations.SerializedName

data class NTCherryBlossomStatusItem(
    @SerializedName("code")
    val code: String?,
    @SerializedName("blossomStatus")
    val blossomStatus: String?
)
