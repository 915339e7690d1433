/*
 * Composable content that renders the reroute suggestion view from the realtime reroute binding,
 * together with the supplied onClick handler, which takes a RerouteSuggestBinding.
 */
package app.navi2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navi.binding.RerouteSuggestBinding
import app.ui.RerouteSuggestView
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsClickLambda(
    val state: NaviPartsBindings,
    val onClick: (RerouteSuggestBinding) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        RerouteSuggestView(state.realtimeReroute, Modifier, onClick)
    }
}
