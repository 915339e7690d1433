package app.navi3

import androidx.compose.runtime.Composer
import app.ui.VicsTimeView
import i0.b0_2

class NaviPartsPanelContent(
    private val panel: GuidancePanel
) : (b0_2, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: b0_2,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // Passes 48 as the last argument, where the sibling slot contents pass 0.
        VicsTimeView(panel.vicsTime, null, lambdaComposer, 48)
    }
}
