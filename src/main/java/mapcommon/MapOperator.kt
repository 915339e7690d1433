package mapcommon

import animation.AnimationOption
import app.map.MapCameraController
import app.util4.CameraOptions
import app.util4.MapPosition
import com.sysazo.components.common.location.NTGeoLocation
import region.MapRegion

/**
 * What the car screens may ask of the car map: the rider's last position, the camera position
 * that shows a region, the zoom and tracking state, and camera moves.
 */
interface MapOperator {

    /** Null while no position has been placed on the map. */
    fun getLastLocation(): NTGeoLocation?

    fun getPositionFromRegion(region: MapRegion?, option: CameraOptions?): MapPosition

    fun getZoom(): Float

    fun isTrackingMode(): Boolean

    /** A null position leaves the camera where it is. */
    fun move(
        mapPosition: MapPosition?,
        animationOption: AnimationOption?,
        callback: MapCameraController.CameraAnimationCallback?
    )

    fun setZoom(zoom: Float, isAnimation: Boolean)
}
