/*
 * Holds paging counters, and each one defaults to Int.MAX_VALUE when the JSON leaves it out.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Count(
    var total: Int = Int.MAX_VALUE,
    val offset: Int = Int.MAX_VALUE,
    val limit: Int = Int.MAX_VALUE
)
