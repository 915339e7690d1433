package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.ui.BikeViewHost
import app.ui.NaviLayoutSpec

class HighwayPartsContent(
    private val state: NaviPartsBindings,
    private val spec: NaviLayoutSpec,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedVisibilityScope,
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
