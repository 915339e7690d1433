/*
 * For each location update, emits once on the followingRoad stream if tracking mode is NONE.
 * Updates that arrive in any other tracking mode are dropped.
 */
package app.map.control

import com.sysazo.components.common.location.NTGeoLocation
import map.traffic.TrackingMode

class TrackingNoneEmitter(private val controller: MapController) : suspend (NTGeoLocation) -> Unit {
    override suspend fun invoke(location: NTGeoLocation) {
        val mapState = controller.currentState
        // The mode is read from the current state on each call, not cached.
        val trackingMode = mapState.mapFragment.mapManagers.trackingManager().trackingMode
        if (trackingMode == TrackingMode.NONE) {
            controller.stateHolder.followingRoad.emit(Unit)
        }
    }
}
