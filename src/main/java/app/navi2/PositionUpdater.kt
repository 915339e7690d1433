package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class PositionUpdater(
    private val state: NaviPartsBindings,
) : Function1<u2.v_2, Unit> {
    override fun invoke(coordinates: u2.v_2) {
        val viewModel = state.rainOverlay
        // Horizontal position plus horizontal extent, both taken from the high 32 bits
        val value =
            Float.fromBits((coordinates.Q(0L) shr 32).toInt()).toInt() +
                (coordinates.a() shr 32).toInt()
        viewModel.resultFlow.j(null, value)
    }
}
