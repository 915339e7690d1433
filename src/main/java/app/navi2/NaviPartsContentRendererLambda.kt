package app.navi2

import androidx.compose.runtime.Composer
import app.ui.InflatedView
import i0.b0_2

class NaviPartsContentRendererLambda(
    val state: NaviPartsBindings
) : (b0_2, Composer, Int) -> Unit {
    /**
     * Shows only state.vicsTime; no modifier is passed.
     */
    override fun invoke(scope: b0_2, composer: Composer, changed: Int) {
        InflatedView(state.vicsTime, null, composer, 48)
    }
}
