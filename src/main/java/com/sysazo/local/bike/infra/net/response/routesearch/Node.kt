/*
 * A route node with an optional id and name, both defaulting to null.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Node(
    val id: String? = null,
    val name: String? = null,
)
