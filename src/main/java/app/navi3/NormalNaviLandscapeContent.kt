/*
 * Builds a CurrentSpeedUiState from the label and visibility states through NaviGuideComposables,
 * then renders it with GuideVelocityPanel. For example, if landscapeLabel yields null, the text is
 * "---".
 */
package app.navi3

import androidx.compose.runtime.Composable
import app.ui.CurrentSpeedUiState
import app.ui.GuideVelocityPanel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.State

class NormalNaviLandscapeContent(
    private val label: State<String>,
    private val visible: State<Boolean>
) {
    @Composable
    operator fun invoke(naviPartsScope: AnimatedVisibilityScope) {
        // A missing label is shown as a placeholder.
        val speedState = CurrentSpeedUiState(
            NaviGuideComposables.landscapeLabel(label) ?: "---",
            NaviGuideComposables.landscapeVisible(visible)
        )
        // A new state object is built on every composition, since nothing here is remembered.
        GuideVelocityPanel.renderVelocityInfo(speedState)
    }
}
