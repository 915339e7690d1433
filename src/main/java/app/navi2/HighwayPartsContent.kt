package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.ui.BikeViewHost
import app.ui.NaviLayoutSpec

class HighwayPartsContent(
    private val state: NaviPartsBindings,
    private val spec: NaviLayoutSpec,
) : Function3<i0.b0_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: i0.b0_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Change flags of 0 leave BikeViewHost to compare its own arguments; scope and changed go
        // unused.
        BikeViewHost(
            state.bikeViewState,
            spec.menuSpacing,
            null,
            composer,
            0,
        )
    }
}
