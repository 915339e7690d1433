/*
 * Holds one speed-camera map icon, with its coordinate and optional camera details, and is
 * parcelable so it can travel in Android bundles.
 */
package com.sysazo.local.bike.data.orbis

import android.os.Parcelable

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixSpeedCamera
import com.sysazo.local.bike.data.Coord

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrbisIconItem(
    val coord: Coord,
    val type: String? = null,
    val maxSpeed: Int? = null,
    val roadType: String? = null,
    val roadName: String? = null,
    val direction: String? = null,
) : Parcelable {
    /**
     * Copies each camera field unchanged except maxSpeed, so a camera with maxSpeed 0 yields an
     * item whose maxSpeed is null.
     */
    constructor(
        coord: Coord,
        orbis: NTElnoRixSpeedCamera,
    ) : this(
        coord = coord,
        type = orbis.type,
        // A non-positive speed limit means the limit is unknown
        maxSpeed = orbis.maxSpeed.takeIf { it > 0 },
        roadType = orbis.roadType,
        roadName = orbis.roadName,
        direction = orbis.direction,
    )
}
