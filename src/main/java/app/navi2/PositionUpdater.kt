/*
 * Turns each layout coordinate report into one Int by adding the high 32 bits of two packed
 * values, the first read as float bits, and passes it after null to rainOverlay's resultFlow.
 */
package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class PositionUpdater(
    private val state: NaviPartsBindings,
) : Function1<androidx.compose.ui.layout.LayoutCoordinates, Unit> {
    override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        val viewModel = state.rainOverlay
        // Horizontal position plus horizontal extent, both taken from the high 32 bits
        val value =
            Float.fromBits((coordinates.Q(0L) shr 32).toInt()).toInt() +
                (coordinates.a() shr 32).toInt()
        viewModel.resultFlow.j(null, value)
    }
}
