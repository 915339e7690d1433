package com.sysazo.local.bike.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import lv.l_2

@l_2(generateAdapter = true)
@Parcelize
data class BooleanItem(
    val label: String? = null,
    val value: Boolean? = null,
) : Parcelable {
    /**
     * Needs an exact label match and value true; a null value gives false.
     */
    fun hasCoupon(): Boolean {
        return label == "クーポンあり" && value == true
    }
}
