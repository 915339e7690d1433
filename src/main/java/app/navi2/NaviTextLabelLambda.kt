/*
 * Composable content that feeds two observed states into the velocity panel as one
 * CurrentSpeedUiState.
 */
package app.navi2

import androidx.compose.runtime.Composable
import app.ui.CurrentSpeedUiState
import app.ui.GuideVelocityPanel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.State

class NaviTextLabelLambda(
    val speedText: State<String?>,
    val visible: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // When the text derived from speedText is null, the panel shows "---" in its place.
        GuideVelocityPanel.renderVelocityInfo(
            CurrentSpeedUiState(
                `HighwayNaviPortraitContent$lambda$13`(speedText) ?: "---",
                `HighwayNaviPortraitContent$lambda$14`(visible)
            ),
        )
    }
}
