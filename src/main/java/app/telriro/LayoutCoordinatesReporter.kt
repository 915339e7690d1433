package app.telriro

import u2.v_2
import car.map.toAndroidRect

class LayoutCoordinatesReporter(
    private val callbacks: FollowHighwayNaviCallbacks,
) : (v_2) -> Unit {
    override fun invoke(coordinates: v_2) {
        // Every invoke converts and forwards; no result is cached or compared with the previous
        // one.
        callbacks.emergencyCallPositioned(coordinates.toAndroidRect())
    }
}
