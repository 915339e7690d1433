package app.navi2

import androidx.compose.runtime.Composer
import app.ui.CurrentSpeedUiState
import app.ui.GuideVelocityPanel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.State

class NaviTextLabelLambda(
    val speedText: State<String?>,
    val visible: State<Boolean>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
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
