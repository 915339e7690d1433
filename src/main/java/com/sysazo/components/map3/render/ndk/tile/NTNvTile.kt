package com.sysazo.components.map3.render.ndk.tile

import app.util4.DatumSettings
import app.util4.RectPayload
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sinh

/**
 * Where a map tile lies on the earth.
 */
object NTNvTile {

    /**
     * The location of a point inside the tile: u and v run from 0 to 1 across it, (0, 0) being
     * the north-west corner and (1, 1) the south-east one. Tiles are indexed in WGS84 (Web
     * Mercator); on a Tokyo-datum map the point is converted to the Tokyo datum, the inverse of
     * how the tile index of a location is taken.
     */
    @JvmStatic
    fun getLocation(tile: RectPayload, u: Float, v: Float, datumSettings: DatumSettings): NTGeoLocation {
        val tilesPerSide = 2.0.pow(tile.zoom)
        val longitude = (tile.x + u) / tilesPerSide * 360.0 - 180.0
        val latitude = Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * (tile.y + v) / tilesPerSide))))
        val location = NTGeoLocation(latitude, longitude)
        return if (datumSettings.datum == NTDatum.TOKYO) {
            NTNvDatumUtil.convert(location, NTDatum.WGS84, NTDatum.TOKYO, false)
        } else {
            location
        }
    }

    /**
     * The zoom of a tile zoom level counted from the given base scale at the given tile size; the
     * map engine's native library works it out, as it does the camera's mesh zoom.
     */
    @JvmStatic
    fun calcZoom(base: Int, zoomLevel: Float, tileSize: Int): Float = ndkCalcZoom(base, zoomLevel, tileSize)

    @JvmStatic
    private external fun ndkCalcZoom(base: Int, zoomLevel: Float, tileSize: Int): Float
}
