/*
 * Holds an ad's catch copy, link, coupon, information and its text, copy and image lists as
 * nullable properties that default to null, so JSON may omit any key; Parcelable lets it be put in
 * a Parcel.
 */
package com.sysazo.local.bike.data.ad

import android.os.Parcelable
import com.sysazo.local.bike.data.Image
import com.sysazo.local.bike.data.TextItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AdUnique(
    @Json(name = "catch_copy")
    val catchCopy: String? = null,
    val link: AdLink? = null,
    val coupon: AdInformation? = null,
    val information: List<AdInformation>? = null,
    val texts: List<TextItem>? = null,
    val copies: List<TextItem>? = null,
    val images: List<Image>? = null,
) : Parcelable
