package com.sysazo.components.map3.render.ndk.tile

import app.util4.DatumSettings
import app.util4.RectPayload
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.sin

/**
 * Finds the map tiles of one zoom level that the camera's view covers.
 */
open class NTNvTileScanner {

    private var tiles: List<RectPayload> = emptyList()

    /**
     * The tiles found by the last update, west to east within each row, north to south.
     */
    open val tileList: List<RectPayload>
        @Synchronized get() = tiles

    /**
     * Scans the tiles of zoomLevel under the camera's bounding rectangle. Tiles are indexed in
     * WGS84, so a Tokyo-datum view is converted first. Returns whether the tile list changed.
     */
    @Synchronized
    open fun update(camera: NTNvCamera, zoomLevel: Int, datumSettings: DatumSettings): Boolean {
        val rect = camera.boundingRect
        val scanned = if (rect == null || !rect.existValue()) {
            emptyList()
        } else {
            var min = rect.minLocation
            var max = rect.maxLocation
            if (datumSettings.datum == NTDatum.TOKYO) {
                min = NTNvDatumUtil.convert(min, NTDatum.TOKYO, NTDatum.WGS84, false)
                max = NTNvDatumUtil.convert(max, NTDatum.TOKYO, NTDatum.WGS84, false)
            }
            val zoom = zoomLevel.coerceAtLeast(0)
            val tilesPerSide = 1 shl zoom
            val west = tileX(min.longitude, tilesPerSide)
            val east = tileX(max.longitude, tilesPerSide)
            // Rows grow southwards, so the northern edge (the larger latitude) gives the first row.
            val north = tileY(max.latitude, tilesPerSide)
            val south = tileY(min.latitude, tilesPerSide)
            val list = ArrayList<RectPayload>()
            for (y in north..south) {
                for (x in west..east) {
                    list.add(RectPayload(x, y, zoom))
                }
            }
            list
        }
        if (scanned == tiles) {
            return false
        }
        tiles = scanned
        return true
    }

    @Synchronized
    open fun destroy() {
        tiles = emptyList()
    }

    private fun tileX(longitude: Double, tilesPerSide: Int): Int =
        floor((longitude + 180.0) / 360.0 * tilesPerSide).toInt().coerceIn(0, tilesPerSide - 1)

    private fun tileY(latitude: Double, tilesPerSide: Int): Int {
        // sin(latitude) is kept off ±1 so the Mercator logarithm stays finite near the poles.
        val s = sin(latitude * PI / 180.0).coerceIn(-1 + 0.0001, 1 - 0.0001)
        val mercatorY = ln((1 + s) / (1 - s)) * 0.5 * (-1 / PI)
        return floor(tilesPerSide * (mercatorY + 1) / 2).toInt().coerceIn(0, tilesPerSide - 1)
    }
}
