/*
 * Response wrapper holding one optional result that defaults to null when absent.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExMyData(
    val result: ExMyDataResult? = null
)
