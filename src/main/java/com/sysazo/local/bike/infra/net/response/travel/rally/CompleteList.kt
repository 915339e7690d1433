/*
 * Holds one rally id, which may be null, and a completion flag that must be present.
 */
package com.sysazo.local.bike.infra.net.response.travel.rally

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteList(

    @Json(name = "rally_id")
    val rallyId: String?,

    @Json(name = "complete")
    val isComplete: Boolean
) : Serializable
