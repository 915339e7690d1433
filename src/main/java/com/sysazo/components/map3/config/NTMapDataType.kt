package com.sysazo.components.map3.config

/**
 * Value types of the map's data settings.
 */
class NTMapDataType private constructor() {

    /**
     * Where a figure sits against its point, on a 3×3 grid read row by row from the top left;
     * BOTTOM puts the point at the middle of the figure's bottom edge.
     */
    enum class NTGravity {
        TOP_LEFT,
        TOP,
        TOP_RIGHT,
        LEFT,
        CENTER,
        RIGHT,
        BOTTOM_LEFT,
        BOTTOM,
        BOTTOM_RIGHT
    }

    /**
     * Which time of the rainfall mesh data is shown, as an offset from the latest realtime data
     * (0 is the latest).
     */
    enum class NTRainfallMeshTime(val offset: Int) {
        CURRENT_TIME(0)
    }
}
