/*
 * Holds an integer longitude and latitude pair, serializable and marked for a Moshi adapter.
 */
package com.sysazo.local.bike.data.travel.rally

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Position(
    val lon: Int,
    val lat: Int,
) : Serializable
