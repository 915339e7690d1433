/*
 * Holds one registered area as decoded from JSON, with every field optional and defaulting to
 * null.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyArea(
    val areaCode: String? = null,
    val areaLat: Int? = null,
    val areaLon: Int? = null,
    val areaName: String? = null,
    val registerTime: String? = null,
    val className: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null
) {

    /**
     * A missing coordinate becomes Int.MAX_VALUE on that axis.
     */
    fun coord() = Coord(areaLat ?: Int.MAX_VALUE, areaLon ?: Int.MAX_VALUE)

    /**
     * Requires both coordinates and both timestamps, while code, name, class name and merge flag
     * are not checked.
     */
    fun isValid(): Boolean {
        return areaLat != null && areaLon != null && registerTime != null && updateTime != null
    }
}
