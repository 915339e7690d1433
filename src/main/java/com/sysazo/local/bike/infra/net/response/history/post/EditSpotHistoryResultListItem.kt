/*
 * Response item with five nullable properties, each defaulting to null, for which Moshi generates
 * an adapter.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditSpotHistoryResultListItem(
    val isDeleteAll: Boolean? = null,
    val lon: String? = null,
    val isMergeSuccess: Boolean? = null,
    val lat: String? = null,
    val key: String? = null,
)
