package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.toAndroidRect

class CoordinatesCallback(
    private val state: NaviPartsBindings,
) : Function1<u2.v_2, Unit> {
    override fun invoke(coordinates: u2.v_2) {
        // Each call forwards a new Android rect, with no check for an unchanged value.
        state.emergencyCall.invoke(coordinates.toAndroidRect())
    }
}
