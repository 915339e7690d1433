/*
 * Holds one result item whose seven fields are all nullable and default to null, so keys missing
 * from the JSON stay null.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditMyRouteResultListItem(
    val para: String? = null,
    val registerTime: String? = null,
    val name: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null,
    val paraType: String? = null,
    val key: String? = null,
)
