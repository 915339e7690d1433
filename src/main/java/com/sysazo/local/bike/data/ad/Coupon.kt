/*
 * Immutable value holding a provider type, two URL strings and two Int fields; data class equality
 * compares all five.
 */
package com.sysazo.local.bike.data.ad

import com.sysazo.local.bike.data.spotdetail.ProviderType

data class Coupon(
    val providerType: ProviderType,
    val url: String,
    val internalUrl: String,
    val iconResId: Int,
    val buttonResId: Int,
)
