package com.sysazo.local.bike.infra.net.response

import lv.l_2

/**
 * ItemJsonAdapter rejects JSON with a missing or null item.
 */
@l_2(generateAdapter = true)
data class Item<T>(
    val item: T
)
