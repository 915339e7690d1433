package app.navi3

import androidx.compose.runtime.Composer
import app.ui.ViewBinderHost
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsHeaderContent(
    private val panel: GuidancePanel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // Binds the same panel.realtimeReroute that NaviPartsSlotContent hands to InflatedView.
        ViewBinderHost.bindView(panel.realtimeReroute, null, lambdaComposer, 0)
    }
}
