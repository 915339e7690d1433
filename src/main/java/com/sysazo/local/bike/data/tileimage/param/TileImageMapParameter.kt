/*
 * Describes one tiled map image: its tile sizes, scale and zoom limits, base point and tile image
 * locations, plus mutable view state such as last scale, zoom and center, all Serializable as one
 * object.
 */
package com.sysazo.local.bike.data.tileimage.param

import android.graphics.Point

import java.io.Serializable

open class TileImageMapParameter(
        val mapId: Int,
        val mapName: String,
        val realTileSize: Int,
        val matchedTileSize: Int,
        val minScale: Int,
        val maxScale: Int,
        val defaultScale: Int,
        val defaultZoom: Int,
        val standardScale: Int,
        val standardZoom: Int,
        val baseX: Int,
        val baseY: Int,
        val tileImageName: String,
        val tileImageParentDirPath: String,
        val rowNum: Int,
        val colNum: Int
) : Serializable {
    var bgColor: Int = -1
    var layoutMargin: Int = 0
    var emptyTileColor: Int = -1

    var emptyTileImageName: String? = null
    var tileImageZipFileName: String? = null
    var grayScaleCacheDirName: String? = null

    var lastScale: Int = defaultScale
    var lastZoom: Int = defaultZoom
    /**
     * The base point is scaled by tileSizeDensity: with matchedTileSize 512, realTileSize 256 and
     * baseX 100, lastCenterX starts at 200.
     */
    var lastCenterX: Int = (baseX * tileSizeDensity).toInt()
    var lastCenterY: Int = (baseY * tileSizeDensity).toInt()
    var isAssets: Boolean = false
    var isUseLastState: Boolean = false

    val tileSizeDensity: Float
        get() = matchedTileSize.toFloat() / realTileSize

    fun setLastCenterPoint(point: Point) {
        lastCenterX = point.x
        lastCenterY = point.y
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
