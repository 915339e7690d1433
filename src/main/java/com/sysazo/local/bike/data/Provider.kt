/*
 * Parcelable, JSON-mapped pair of an optional name and id, both defaulting to null.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class Provider(
    val name: String? = null,
    val id: String? = null
) : Parcelable
