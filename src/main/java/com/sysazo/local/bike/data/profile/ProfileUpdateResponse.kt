/*
 * Models a JSON object with one optional boolean, result, defaulting to null.
 */
package com.sysazo.local.bike.data.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileUpdateResponse(
    val result: Boolean? = null
)
