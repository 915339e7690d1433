/*
 * Composable content that renders the inflated view for state.vicsTime, and the animation scope
 * argument goes unused.
 */
package app.navi2

import androidx.compose.runtime.Composable
import app.ui.InflatedView
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsContentRendererLambda(
    val state: NaviPartsBindings
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        InflatedView(state.vicsTime)
    }
}
