/*
 * Holds the optional count and list of autocomplete address items from a response object; both
 * fields default to null when absent.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.sysazo.local.bike.data.Count
import com.sysazo.local.bike.data.address.AddressItemForAutocomplete
import com.squareup.moshi.JsonClass

@Deprecated(message = "コンテンツレスポンスパーサ専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class AddressResponse(
    val count: Count? = null,
    val items: List<AddressItemForAutocomplete>? = null
)
