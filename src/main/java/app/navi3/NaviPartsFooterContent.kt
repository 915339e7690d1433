package app.navi3

import androidx.compose.runtime.Composer
import app.ui.SpeedLimitPanel
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsFooterContent(
    private val panel: GuidancePanel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // Shows panel.speedLimit with fixed null and 0 arguments.
        SpeedLimitPanel(panel.speedLimit, null, lambdaComposer, 0)
    }
}
