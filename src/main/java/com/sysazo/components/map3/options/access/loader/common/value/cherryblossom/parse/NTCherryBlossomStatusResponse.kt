/*
 * Wraps the JSON "items" array of status entries; the list itself may be null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.google.gson.annotations.SerializedName

data class NTCherryBlossomStatusResponse(
    @SerializedName("items")
    val items: List<NTCherryBlossomStatusItem>?
)
