/*
 * Holds a map icon's position with optional spot details, and turns it into a Spot. isSpotIcon
 * decides whether the Spot gets the details or only the coordinate.
 */
package com.sysazo.local.bike.data.mapicon

import android.os.Parcelable
import android.text.TextUtils
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot

sealed class BaseMapIconItem(
    open val coord: Coord,
    open val iconResId: Int?,
    open var spotName: String?,
    open val provId: String?,
    open val spotId: String?,
    open val address: String?,
    open val detailKeys: Map<String, String>?,
    open val tags: List<String>?
) : Parcelable {

    /**
     * True only when spotName is neither null nor empty, so an empty name counts as a plain
     * coordinate icon.
     */
    val isSpotIcon: Boolean
        get() = !TextUtils.isEmpty(spotName)

    fun convert(): Spot {
        return if (isSpotIcon) {
            // The code joins provId and spotId with a hyphen, so "p1" and "42" give "p1-42".
            Spot(
                coord = coord,
                name = spotName,
                code = if (provId != null) "$provId-$spotId" else null,
                detailKeys = detailKeys,
                addressName = address,
                mapIconTags = tags
            )
        } else {
            // Non-spot icons keep only the coordinate, and every other field is dropped.
            Spot(
                coord = coord
            )
        }
    }
}
