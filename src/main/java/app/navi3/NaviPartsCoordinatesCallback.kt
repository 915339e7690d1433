package app.navi3

import app.ui.BoundsExtensions

class NaviPartsCoordinatesCallback(
    val state: NaviPartsState
) : Function1<u2.v_2, Unit> {
    /**
     * Pushes each new layout position to intersectionLaneCallback as an Android Rect.
     */
    override fun invoke(coordinates: u2.v_2) {
        state.intersectionLaneCallback.update(BoundsExtensions.toAndroidRect(coordinates))
    }
}
