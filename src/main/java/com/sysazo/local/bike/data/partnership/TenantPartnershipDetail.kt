/*
 * Holds optional detail about a tenant's location; Moshi maps the snake_case keys onto the
 * camelCase properties, and every field defaults to null.
 */
package com.sysazo.local.bike.data.partnership

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class TenantPartnershipDetail(
    val genre: String? = null,
    val subgenre: String? = null,
    @Json(name = "area_name") val areaName: String? = null,
    @Json(name = "floor_name") val floorName: String? = null,
    @Json(name = "floor_detail") val floorDetail: String? = null
) : Parcelable
