/*
 * Holds one map view state as an immutable value: camera direction, tilt, zoom index, center
 * offset and location, tracking mode, and display palette with day/night mode.
 */
package com.sysazo.local.bike.data.map

import com.sysazo.components.common.location.NTGeoLocation
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import map.traffic.TrackingMode

data class MapCondition(
    val direction: Float,
    val tilt: Float,
    val zoomIndex: Float,
    val centerOffsetRatioX: Int,
    val centerOffsetRatioY: Int,
    val trackingMode: TrackingMode,
    val centerLocation: NTGeoLocation,
    val paletteType: MapDisplayMode,
    val paletteMode: DayNightMode,
    val is3dLandmarkVisible: Boolean
)
