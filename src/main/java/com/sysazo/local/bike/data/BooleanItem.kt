/*
 * Holds a JSON-mapped, parcelable label and value pair; hasCoupon is true only for one exact label
 * string with value true.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class BooleanItem(
    val label: String? = null,
    val value: Boolean? = null,
) : Parcelable {
    fun hasCoupon(): Boolean {
        return label == "クーポンあり" && value == true
    }
}
