/*
 * Holds a police trap's position and road details as a Parcelable value, so it can be placed in a
 * Bundle or Intent.
 */
package com.sysazo.local.bike.data.policetrap

import android.os.Parcelable

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixPoliceTrap
import com.sysazo.local.bike.data.Coord

import kotlinx.parcelize.Parcelize

@Parcelize
data class PoliceTrapIconItem(
    val coord: Coord,
    val direction: String? = null,
    val roadName: String? = null,
    val roadRuby: String? = null,
    val roadType: String? = null,
    val maxSpeed: Int? = null
) : Parcelable {
    /**
     * Takes the road fields from an NTElnoRixPoliceTrap and pairs them with a separately supplied
     * coordinate; for example, a maxSpeed of 0 becomes null and 40 stays 40.
     */
    constructor(
        coord: Coord,
        policeTrap: NTElnoRixPoliceTrap
    ) : this(
        coord = coord,
        direction = policeTrap.direction,
        roadName = policeTrap.roadName,
        roadRuby = policeTrap.roadRuby,
        roadType = policeTrap.roadType,
        // A non-positive speed means no limit is known
        maxSpeed = policeTrap.maxSpeed.takeIf { it > 0 }
    )
}
