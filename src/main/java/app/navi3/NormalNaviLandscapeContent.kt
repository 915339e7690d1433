package app.navi3

import androidx.compose.runtime.Composer
import app.ui.CurrentSpeedUiState
import app.ui.GuideVelocityPanel
import i0.b0_2
import k1.g3_2

class NormalNaviLandscapeContent(
    private val label: g3_2<String>,
    private val visible: g3_2<Boolean>
) : (b0_2, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: b0_2,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // A missing label is shown as a placeholder.
        val speedState = CurrentSpeedUiState(
            NaviGuideComposables.landscapeLabel(label) ?: "---",
            NaviGuideComposables.landscapeVisible(visible)
        )
        // A new CurrentSpeedUiState is built on every invocation from label and visible; none is
        // kept between calls.
        GuideVelocityPanel.renderVelocityInfo(speedState, null, lambdaComposer, 0)
    }
}
