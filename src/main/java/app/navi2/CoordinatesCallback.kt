/*
 * Forwards each layout position report, converted to an Android rect, to the bindings'
 * emergencyCall callback.
 */
package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.toAndroidRect

class CoordinatesCallback(
    private val state: NaviPartsBindings,
) : Function1<androidx.compose.ui.layout.LayoutCoordinates, Unit> {
    override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        state.emergencyCall.invoke(coordinates.toAndroidRect())
    }
}
