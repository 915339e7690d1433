/*
 * Converts each layout position report to an Android rect and passes it to state's intersection
 * lane callback.
 */
package app.navi3

import app.ui.BoundsExtensions

class NaviPartsCoordinatesCallback(
    val state: NaviPartsState
) : Function1<androidx.compose.ui.layout.LayoutCoordinates, Unit> {
    override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        state.intersectionLaneCallback.update(BoundsExtensions.toAndroidRect(coordinates))
    }
}
