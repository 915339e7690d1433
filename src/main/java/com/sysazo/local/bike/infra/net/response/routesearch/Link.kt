/*
 * A route link with an optional id, name and destination node, each defaulting to null.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    val id: String? = null,
    val name: String? = null,
    val destination: Node? = null,
)
