/*
 * Holds search filters and paging for published routes. Unset maxima stay null, minima default to
 * zero, and each page holds PAGE_SIZE (20) rows.
 */
package com.sysazo.local.bike.data.my

data class PublishedRidersRouteQueryCondition(
    val keyword: String? = null,
    val offset: Int = 0,
    val limit: Int = PAGE_SIZE,
    val displacementCcMax: Int? = null,
    val distanceMinKm: Int = 0,
    val distanceMaxKm: Int? = null,
    val timeMinHour: Int = 0,
    val timeMaxHour: Int? = null
) {
    companion object {
        const val PAGE_SIZE = 20
    }
}
