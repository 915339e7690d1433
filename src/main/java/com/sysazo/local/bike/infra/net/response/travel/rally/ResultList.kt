/*
 * Pairs a rally id with a spot id, both nullable strings.
 */
package com.sysazo.local.bike.infra.net.response.travel.rally

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultList(

    @Json(name = "rally_id")
    val rallyId: String?,

    @Json(name = "spot_id")
    val spotId: String?
) : Serializable
