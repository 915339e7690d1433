package app.navi3

import androidx.compose.runtime.Composer
import app.ui.InflatedView

class ShowNaviPartsBar(private val panel: GuidancePanel) : (i0.b0_2, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: i0.b0_2, composer: Composer, num: Int) {
        // Neither the scope nor num is forwarded; 48 is passed as given.
        InflatedView(panel.barState, null, composer, 48)
    }
}
