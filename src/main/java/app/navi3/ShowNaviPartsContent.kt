package app.navi3

import androidx.compose.runtime.Composer
import app.ui.ViewBinderHost

class ShowNaviPartsContent(private val panel: GuidancePanel) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, num: Int) {
        // Passes rerouteSuggestState, the same state that ShowNaviPartsDetails hands to
        // RerouteSuggestView.
        ViewBinderHost.bindView(this.panel.rerouteSuggestState, null, composer, 0);
    }
}
