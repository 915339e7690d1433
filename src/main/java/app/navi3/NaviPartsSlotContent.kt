package app.navi3

import androidx.compose.runtime.Composable
import app.navi.binding.RerouteSuggestBinding
import app.ui.InflatedView
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsSlotContent(
    private val panel: GuidancePanel,
    private val onShow: (RerouteSuggestBinding) -> Unit
) {
    @Composable
    operator fun invoke(naviPartsScope: AnimatedVisibilityScope) {
        // Only panel.realtimeReroute and onShow vary here; the modifier is the default.
        InflatedView(panel.realtimeReroute, onBound = onShow)
    }
}
