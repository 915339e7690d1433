/*
 * Describes a touring road with a required id and name, optional text, endpoints, images and
 * types, and derives a display string from the types.
 */
package com.sysazo.local.bike.data.touringroad

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only id and name have no defaults; types defaults to empty, so typesText is then an empty
 * string.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TouringRoadItem(
    val id: String,
    val name: String,
    val catchCopy: String? = null,
    val comment: String? = null,
    val distance: String? = null,
    val from: TouringRoadPoint? = null,
    val to: TouringRoadPoint? = null,
    val images: List<TouringRoadImage> = emptyList(),
    val types: List<TouringRoadType> = emptyList()
) : Parcelable {

    /**
     * 展示的类别文本，以「/」连接各类别名称。
     */
    val typesText: String get() = types.joinToString(separator = "/") { it.name }
}
