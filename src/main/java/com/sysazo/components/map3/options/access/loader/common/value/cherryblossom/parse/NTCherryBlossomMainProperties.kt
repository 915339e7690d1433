/*
 * Gson model of one entry's properties, read from JSON keys such as address_name. Every field is
 * nullable because Gson leaves absent keys null, so callers check each one.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.google.gson.annotations.SerializedName

data class NTCherryBlossomMainProperties(
        @SerializedName("code") val code: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("ruby") val ruby: String?,
        @SerializedName("address_name") val addressName: String?,
        @SerializedName("coord") val coord: NTCherryBlossomMainLocation?,
        @SerializedName("isInsourcing") val isInsourcing: Boolean?
)
