/*
 * Holds one name with its language tag, as read by Gson; either may be null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse

import com.google.gson.annotations.SerializedName

data class NTStationPointNodeName(
        @SerializedName("language") val language: String?,
        @SerializedName("name") val name: String?
)
