package app.util4

import com.sysazo.components.common.location.NTGeoLocation

/**
 * A camera position: centre, zoom, direction, tilt, polar angle and scale. Float.MIN_VALUE marks
 * a field as unset, and a null location leaves the centre where it is (MapController.animateToPosition).
 */
class MapPosition {
    @JvmField var location: NTGeoLocation? = null
    @JvmField var zoom: Float = Float.MIN_VALUE
    @JvmField var direction: Float = Float.MIN_VALUE
    @JvmField var tilt: Float = Float.MIN_VALUE
    @JvmField var polar: Float = Float.MIN_VALUE
    @JvmField var scale: Float = Float.MIN_VALUE
}
