/*
 * Animated visibility content that hosts the bike view, passing the bindings' bikeViewState, the
 * spec's menuSpacing and a null third argument.
 */
package app.navi2

import androidx.compose.runtime.Composable
import app.ui.BikeViewHost
import app.ui.NaviLayoutSpec

class HighwayPartsContent(
    private val state: NaviPartsBindings,
    private val spec: NaviLayoutSpec,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        // BikeViewHost compares its own arguments; scope goes unused.
        BikeViewHost(
            state.bikeViewState,
            spec.menuSpacing,
            null,
        )
    }
}
