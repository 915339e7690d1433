package app.navi3

import androidx.compose.runtime.Composer
import app.navi.binding.RerouteSuggestBinding
import app.ui.RerouteSuggestView

class ShowNaviPartsDetails(
    private val panel: GuidancePanel,
    private val onClick: (RerouteSuggestBinding) -> Unit
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, i: Int) {
        // onClick is handed to RerouteSuggestView as is, not wrapped or remembered here.
        RerouteSuggestView(this.panel.rerouteSuggestState, null, this.onClick, composer, 0)
    }
}
