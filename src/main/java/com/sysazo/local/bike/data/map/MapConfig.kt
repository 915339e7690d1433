package com.sysazo.local.bike.data.map

import kotlin.jvm.JvmField

/**
 * ZOOM_MAX_LEVEL reads ZOOM_TABLE[14], so the table must keep 15 ascending entries; index 10.0f
 * maps to 15.44f.
 */
object MapConfig {
    /**
     * Zoom levels at each zoom index
     * - index = 0..14
     */
    @JvmField
    val ZOOM_TABLE = floatArrayOf(
        5.0f,
        6.53f,
        7.53f,
        8.34f,
        9.39f,
        10.37f,
        11.39f,
        12.49f,
        13.29f,
        14.29f,
        15.44f,
        16.45f,
        17.48f,
        18.48f,
        19.0f
    )

    /**
     * A zoom level, not an index; it lies between ZOOM_TABLE[10] and ZOOM_TABLE[11].
     */
    @JvmField
    val ZOOM_Scale4_LEVEL = 16.0f

    /**
     * Maximum zoom level (19.0f)
     */
    @JvmField
    val ZOOM_MAX_LEVEL = ZOOM_TABLE[14]

    /**
     * Default zoom index
     */
    @JvmField
    val DEFAULT_ZOOM_INDEX = 10.0f
}
