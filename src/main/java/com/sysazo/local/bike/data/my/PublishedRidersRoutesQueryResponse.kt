/*
 * Moshi response for a routes query, with all fields defaulting to null.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishedRidersRoutesQueryResponse(
    val routes: List<PublishedRidersRouteListItem>? = null,
    val total: Int? = null,
    val limit: Int? = null,
    val offset: Int? = null,
) {
    /**
     * Never null: an absent routes field becomes an empty list.
     */
    val items: List<PublishedRidersRouteListItem>
        get() = routes.orEmpty()

    val totalCount: Int?
        get() = total
}
