/*
 * Carries four optional strings, each defaulting to null, and can be written to an Android Parcel
 * through Parcelize.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class SubcategoriesItemItem(
    val code: String? = null,
    val level: String? = null,
    val name: String? = null,
    val ruby: String? = null
) : Parcelable
