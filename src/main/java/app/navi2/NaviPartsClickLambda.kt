package app.navi2

import androidx.compose.runtime.Composer
import app.navi.binding.RerouteSuggestBinding
import app.ui.RerouteSuggestView
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsClickLambda(
    val state: NaviPartsBindings,
    val onClick: (RerouteSuggestBinding) -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Taps on the reroute suggestion are forwarded to onClick with the binding.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        RerouteSuggestView(state.realtimeReroute, null, onClick, composer, 0)
    }
}
