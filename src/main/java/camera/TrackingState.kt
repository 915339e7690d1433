package camera

import animation.AnimationSet
import app.util4.CameraState
import map.traffic.TrackingMode

/**
 * How the map follows the rider (MapController): the tracking [mode], the last known user
 * location [state], the time a following move takes when animated, and the running camera and
 * marker animations, which a new location update cancels.
 */
class TrackingState {
    var duration: Int = 0
    var mode: TrackingMode = TrackingMode.NONE
    var state: CameraState = CameraState.builder().build()
    var locationAnimation: AnimationSet? = null
    var markerAnimation: AnimationSet? = null

    fun currentState(): CameraState = state

    fun updateState(state: CameraState) {
        this.state = state
    }
}
