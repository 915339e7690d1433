/*
 * Holds an optional provider, name and id for a tag; the JSON keys match the property names.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpotTagItem(
    val provider: String? = null,
    val name: String? = null,
    val id: String? = null
) : Parcelable
