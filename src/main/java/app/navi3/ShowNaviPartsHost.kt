package app.navi3

import androidx.compose.runtime.Composer
import app.ui.GuideListHost

class ShowNaviPartsHost(
    private val panel: GuidancePanel,
    private val viewModel: NaviPartsViewModel
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, num: Int) {
        // Identical call to ShowNaviPartsOverlay; the scope and num are not forwarded.
        GuideListHost(this.panel.guideListState, this.viewModel, null, composer, 0)
    }
}
