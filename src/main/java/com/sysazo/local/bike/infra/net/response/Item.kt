/*
 * Generic single-field envelope for JSON bodies nesting a payload under item.
 */
package com.sysazo.local.bike.infra.net.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item<T>(
    val item: T
)
