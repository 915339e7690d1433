/*
 * Groups GasPrice records under a from/to date pair; a missing items key gives an empty list.
 */
package com.sysazo.local.bike.data.gasprice

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GasPriceItem(
    @Json(name = "date_from") val dataFrom: String? = null,
    @Json(name = "date_to") val dataTo: String? = null,
    val items: List<GasPrice> = listOf(),
) : Parcelable
