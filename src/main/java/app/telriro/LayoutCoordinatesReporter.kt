/*
 * Placement callback that converts each LayoutCoordinates it is given with toAndroidRect and
 * passes the result to emergencyCallPositioned.
 */
package app.telriro

import androidx.compose.ui.layout.LayoutCoordinates
import car.map.toAndroidRect

class LayoutCoordinatesReporter(
    private val callbacks: FollowHighwayNaviCallbacks,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        callbacks.emergencyCallPositioned(coordinates.toAndroidRect())
    }
}
