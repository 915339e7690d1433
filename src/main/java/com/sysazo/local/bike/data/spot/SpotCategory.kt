/*
 * Holds one spot category read from JSON, where every field is nullable and children nest into a
 * tree, parcelable for Android component passing.
 */
package com.sysazo.local.bike.data.spot

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SpotCategory(
    val code: String?,
    val name: String?,
    val ruby: String?,
    val level: String?,
    val children: List<SpotCategory>?,
) : Parcelable
