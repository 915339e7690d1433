package app.navi

import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.toAndroidRect

class CoordinatesReporter(
    private val callbacks: FollowOrdinaryNaviCallbacks,
) : Function1<LayoutCoordinates, Unit> {
    /**
     * Reports every new placement to onEmergencyCallPositioned as an Android rect.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        callbacks.onEmergencyCallPositioned(coordinates.toAndroidRect())
    }
}
