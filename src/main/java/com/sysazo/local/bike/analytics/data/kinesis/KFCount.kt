/*
 * Holds four mutable per-category counts, and all() returns their sum.
 */
package com.sysazo.local.bike.analytics.data.kinesis

data class KFCount(
    var spot: Int,
    var station: Int,
    var address: Int,
    var intersection: Int,
) {
    fun all() = spot + station + address + intersection
}
