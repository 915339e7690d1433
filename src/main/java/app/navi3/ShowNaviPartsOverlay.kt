package app.navi3

import androidx.compose.runtime.Composer
import app.ui.GuideListHost

class ShowNaviPartsOverlay(
    private val panel: GuidancePanel,
    private val viewModel: NaviPartsViewModel
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, num: Int) {
        // Same call as ShowNaviPartsHost; both render GuideListHost with this panel's
        // guideListState.
        GuideListHost(this.panel.guideListState, this.viewModel, null, composer, 0)
    }
}
