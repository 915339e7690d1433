/*
 * Top-level drawer response, read through a generated Moshi adapter.
 */
package com.sysazo.value.drawer

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DrawerGetResponseModel(
    val results: DrawerResults?
) : Serializable
