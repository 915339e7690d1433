/*
 * Holds a campaign on-off status, false by default, and an optional url.
 */
package com.sysazo.local.bike.data.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Campaign(
    val campaignStatus: Boolean = false,
    val campaignUrl: String? = null
)
