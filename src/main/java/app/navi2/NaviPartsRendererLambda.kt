package app.navi2

import androidx.compose.runtime.Composer
import app.ui.InflatedView
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsRendererLambda(
    val state: NaviPartsBindings
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Shows only state.vicsTime; no modifier is passed.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        InflatedView(state.vicsTime, null, composer, 48)
    }
}
