package app.navi3

import androidx.compose.runtime.Composer
import app.ui.ViewBinderHost
import i0.b0_2

class NaviPartsHeaderContent(
    private val panel: GuidancePanel
) : (b0_2, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: b0_2,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // Binds the same panel.realtimeReroute that NaviPartsSlotContent hands to InflatedView.
        ViewBinderHost.bindView(panel.realtimeReroute, null, lambdaComposer, 0)
    }
}
