package app.navi3

import androidx.compose.runtime.Composer
import app.ui.ViewBinderHost

class ShowNaviPartsContent(private val panel: GuidancePanel) : (i0.b0_2, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: i0.b0_2, composer: Composer, num: Int) {
        // Passes rerouteSuggestState, the same state that ShowNaviPartsDetails hands to
        // RerouteSuggestView.
        ViewBinderHost.bindView(this.panel.rerouteSuggestState, null, composer, 0);
    }
}
