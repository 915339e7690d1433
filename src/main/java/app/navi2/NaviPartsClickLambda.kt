package app.navi2

import androidx.compose.runtime.Composer
import app.navi.binding.RerouteSuggestBinding
import app.ui.RerouteSuggestView
import i0.b0_2

class NaviPartsClickLambda(
    val state: NaviPartsBindings,
    val onClick: (RerouteSuggestBinding) -> Unit
) : (b0_2, Composer, Int) -> Unit {
    /**
     * Taps on the reroute suggestion are forwarded to onClick with the binding.
     */
    override fun invoke(scope: b0_2, composer: Composer, changed: Int) {
        RerouteSuggestView(state.realtimeReroute, null, onClick, composer, 0)
    }
}
