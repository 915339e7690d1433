package camera

import app.map.view.TileCamera
import app.util4.BoundingBox
import com.sysazo.components.common.location.NTGeoLocation

/**
 * The main map's camera limits over its [tileCamera] (MapController): the zoom table and the
 * indexes of it that may be used, the largest tilt, the ranges the centre may move in, and the
 * centre offset as ratios of the client size.
 */
class CameraState {
    lateinit var tileCamera: TileCamera
    lateinit var cameraFlags: CameraFlags
    var locationRangeList: List<BoundingBox> = emptyList()
    var defaultRange: BoundingBox? = null
    var offsetRatioX: Float = 0f
    var offsetRatioY: Float = 0f
    var zoomTable: FloatArray = DEFAULT_ZOOM_TABLE
    var minIndex: Int = 0
    var maxIndex: Int = DEFAULT_ZOOM_TABLE.size - 1
    var maxTilt: Float = 0f
    var clearScrollOffset: Boolean = false

    fun applyOffsetX() = tileCamera.setOffsetCenter(offsetRatioX, offsetRatioY)

    fun applyOffsetY() = tileCamera.setOffsetCenter(offsetRatioX, offsetRatioY)

    /** Moves the centre; outside every allowed range it is pulled back into the default range. */
    fun setLocation(location: NTGeoLocation) {
        val range = defaultRange
        if (range == null || locationRangeList.any { it.contains(location) }) {
            tileCamera.setLocation(location)
            return
        }
        tileCamera.setLocation(
            NTGeoLocation(
                location.latitude.coerceIn(range.minLocation.latitude, range.maxLocation.latitude),
                location.longitude.coerceIn(range.minLocation.longitude, range.maxLocation.longitude),
            )
        )
    }

    /** Tilt is kept between 0 and [maxTilt]. */
    fun setTilt(tilt: Float) = tileCamera.setTilt(tilt.coerceIn(0f, maxTilt))

    /** Zoom is kept between the zoom levels at [minIndex] and [maxIndex]. */
    fun setZoom(zoom: Float) = tileCamera.applyScale(zoom.coerceIn(zoomTable[minIndex], zoomTable[maxIndex]), tileCamera.getMeshScale())

    /** The zoom level at a (fractional) table index, interpolated between neighbouring entries. */
    fun zoomAtIndex(index: Float): Float {
        val clamped = index.coerceIn(minIndex.toFloat(), maxIndex.toFloat())
        val lower = clamped.toInt()
        if (lower >= maxIndex) return zoomTable[maxIndex]
        return zoomTable[lower] + (clamped - lower) * (zoomTable[lower + 1] - zoomTable[lower])
    }

    /** The (fractional) table index of the camera's current zoom. */
    fun zoomLevel(): Float = tileZoomLevelToZoom(tileCamera.currentZoom())

    /** The (fractional) table index of a tile zoom level; the inverse of [zoomAtIndex]. */
    fun tileZoomLevelToZoom(zoom: Float): Float {
        for (i in minIndex until maxIndex) {
            if (zoom <= zoomTable[i + 1]) {
                val step = zoomTable[i + 1] - zoomTable[i]
                return if (step <= 0f) i.toFloat() else i + ((zoom - zoomTable[i]) / step).coerceIn(0f, 1f)
            }
        }
        return maxIndex.toFloat()
    }

    companion object {
        /** Index i is zoom level i, 0 to 24. */
        @JvmField
        val DEFAULT_ZOOM_TABLE = floatArrayOf(0f, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f, 11f, 12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f, 20f, 21f, 22f, 23f, 24f)
    }
}
