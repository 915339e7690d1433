package app.navi2

import androidx.compose.runtime.Composer
import app.ui.CurrentSpeedUiState
import app.ui.GuideVelocityPanel
import i0.b0_2
import k1.g3_2

class NaviTextLabelLambda(
    val speedText: g3_2<String?>,
    val visible: g3_2<Boolean>
) : (b0_2, Composer, Int) -> Unit {
    override fun invoke(scope: b0_2, composer: Composer, changed: Int) {
        GuideVelocityPanel.renderVelocityInfo(
            CurrentSpeedUiState(
                `HighwayNaviPortraitContent$lambda$13`(speedText) ?: "---",
                `HighwayNaviPortraitContent$lambda$14`(visible)
            ),
            null,
            composer,
            0
        )
    }
}
