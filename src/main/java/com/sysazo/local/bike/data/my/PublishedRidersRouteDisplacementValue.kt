/*
 * Holds one optional text value, read from and written to JSON under display_text.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishedRidersRouteDisplacementValue(
  @Json(name = "display_text")
  val displayText: String? = null,
)
