/*
 * Holds one priced location, keyed by an address code and name, with regular, high-octane, diesel
 * and kerosene prices plus member variants, read from JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package com.sysazo.local.bike.data.gasprice

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Each field is a nullable string defaulting to null, so a missing JSON key leaves it null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GasPrice(
    @Json(name = "address_code") val addressCode: String? = null,
    @Json(name = "address_name") val addressName: String? = null,
    val regular: String? = null,
    val highoctane: String? = null,
    val diesel: String? = null,
    val kerosene: String? = null,
    @Json(name = "member_regular") val memberRegular: String? = null,
    @Json(name = "member_highoctane") val memberHighoctane: String? = null,
    @Json(name = "member_diesel") val memberDiesel: String? = null,
    @Json(name = "member_kerosene") val memberKerosene: String? = null,
) : Parcelable
