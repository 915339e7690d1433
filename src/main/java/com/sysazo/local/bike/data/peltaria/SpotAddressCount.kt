/*
 * Pairs an Address with an integer count, read and written as JSON by Moshi.
 */
package com.sysazo.local.bike.data.peltaria

import com.sysazo.local.bike.data.address.Address
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotAddressCount(
    val address: Address,
    val count: Int
)
