package app.navi3

import androidx.compose.runtime.Composer
import app.ui.SpeedLimitPanel
import i0.b0_2

class NaviPartsFooterContent(
    private val panel: GuidancePanel
) : (b0_2, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: b0_2,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // Shows panel.speedLimit with fixed null and 0 arguments.
        SpeedLimitPanel(panel.speedLimit, null, lambdaComposer, 0)
    }
}
