package app.navi3

import androidx.compose.runtime.Composer
import app.ui.InflatedView

class ShowNaviPartsBar(private val panel: GuidancePanel) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, num: Int) {
        // Neither the scope nor num is forwarded; 48 is passed as given.
        InflatedView(panel.barState, null, composer, 48)
    }
}
