/*
 * Builds the tile-image map parameters for one traffic-map area. The area config supplies the id,
 * name, scale range, base offset, image name and grid size, and the caller supplies the screen
 * density and the parent directory. Fixed companion constants fill the remaining fields, and the
 * density-matched tile size is computed once at construction.
 */
package com.sysazo.local.bike.data.trafficmap.param

import com.sysazo.local.bike.data.tileimage.param.TileImageMapParameter
import com.sysazo.local.bike.data.trafficmap.config.TrafficMapAreaConfig

class TrafficMapParameter(
    density: Float,
    imagePath: String,
    val areaConfig: TrafficMapAreaConfig,
) : TileImageMapParameter(
    mapId = areaConfig.areaId,
    mapName = areaConfig.areaName,
    realTileSize = REAL_TILE_SIZE,
    matchedTileSize = getMatchedTileSize(density),
    minScale = areaConfig.scaleMin,
    maxScale = areaConfig.scaleMax,
    standardScale = STANDARD_SCALE,
    defaultScale = DEFAULT_SCALE,
    standardZoom = STANDARD_ZOOM,
    defaultZoom = DEFAULT_ZOOM,
    baseX = areaConfig.baseX,
    baseY = areaConfig.baseY,
    tileImageName = areaConfig.imagePath,
    tileImageParentDirPath = imagePath,
    rowNum = areaConfig.row,
    colNum = areaConfig.col
) {

    companion object {
        private const val MAP_STANDARD_DENSITY = 1.5f
        private const val REAL_TILE_SIZE = 256
        private const val STANDARD_SCALE = 0
        private const val STANDARD_ZOOM = 100
        private const val DEFAULT_SCALE = 0
        private const val DEFAULT_ZOOM = 50

        // Scales the tile size by the screen density, never going below the real tile size.
        fun getMatchedTileSize(density: Float): Int {
            // With density 3.0 this gives 3.0 / 1.5 * 256 = 512; with density 1.0 it gives about
            // 170.7, which the check below lifts to 256.
            val maxWmsWidth = (density / MAP_STANDARD_DENSITY) * REAL_TILE_SIZE
            return if (maxWmsWidth <= REAL_TILE_SIZE) {
                REAL_TILE_SIZE
            } else {
                // Truncates the fraction, so density 2.0 gives 341.33, stored as 341.
                maxWmsWidth.toInt()
            }
        }
    }
}
