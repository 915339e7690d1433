package app.navi3

import androidx.compose.runtime.Composer
import app.navi.binding.RerouteSuggestBinding
import app.ui.InflatedView
import i0.b0_2

class NaviPartsSlotContent(
    private val panel: GuidancePanel,
    private val onShow: (RerouteSuggestBinding) -> Unit
) : (b0_2, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: b0_2,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // Only panel.realtimeReroute and onShow vary here; the null and 0 arguments are fixed.
        InflatedView(panel.realtimeReroute, null, onShow, lambdaComposer, 0)
    }
}
