package app.navi3

import androidx.compose.runtime.Composer
import app.navi.binding.RerouteSuggestBinding
import app.ui.InflatedView
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsSlotContent(
    private val panel: GuidancePanel,
    private val onShow: (RerouteSuggestBinding) -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // Only panel.realtimeReroute and onShow vary here; the null and 0 arguments are fixed.
        InflatedView(panel.realtimeReroute, null, onShow, lambdaComposer, 0)
    }
}
