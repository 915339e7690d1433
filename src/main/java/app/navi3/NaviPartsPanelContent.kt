package app.navi3

import androidx.compose.runtime.Composer
import app.ui.VicsTimeView
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsPanelContent(
    private val panel: GuidancePanel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // Passes 48 as the last argument, where the sibling slot contents pass 0.
        VicsTimeView(panel.vicsTime, null, lambdaComposer, 48)
    }
}
