package com.sysazo.local.bike.data.sapa

import app.res3.DrawableIds

/**
 * id is stored explicitly, so it stays fixed even if entries are reordered.
 */
enum class SapaType(
    val id: Int,
    val markerResId: Int
) {

    /**
     * Used when the SAPA type is unknown.
     */
    UNKNOWN(0, DrawableIds.map_spot_sapa),

    /**
     * Service Area
     */
    SERVICE(1, DrawableIds.map_spot_sa),

    /**
     * Parking Area
     */
    PARKING(2, DrawableIds.map_spot_pa)
}
