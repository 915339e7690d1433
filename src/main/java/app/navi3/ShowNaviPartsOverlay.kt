package app.navi3

import androidx.compose.runtime.Composer
import app.ui.GuideListHost

class ShowNaviPartsOverlay(
    private val panel: GuidancePanel,
    private val viewModel: NaviPartsViewModel
) : (i0.b0_2, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: i0.b0_2, composer: Composer, num: Int) {
        // Same call as ShowNaviPartsHost; both render GuideListHost with this panel's
        // guideListState.
        GuideListHost(this.panel.guideListState, this.viewModel, null, composer, 0)
    }
}
