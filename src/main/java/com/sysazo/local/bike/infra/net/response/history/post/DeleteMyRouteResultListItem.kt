/*
 * One route delete-result entry: a merge flag and a key, both nullable.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteMyRouteResultListItem(
    val isMergeSuccess: Boolean? = null,
    val key: String? = null
)
