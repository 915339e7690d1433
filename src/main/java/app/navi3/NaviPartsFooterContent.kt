/*
 * Shows the guidance panel's speed limit through SpeedLimitPanel. The value is read from the panel
 * given at construction each time it composes.
 */
package app.navi3

import androidx.compose.runtime.Composable
import app.ui.SpeedLimitPanel
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsFooterContent(
    private val panel: GuidancePanel
) {
    @Composable
    operator fun invoke(naviPartsScope: AnimatedVisibilityScope) {
        // Shows panel.speedLimit with the default modifier.
        SpeedLimitPanel(panel.speedLimit)
    }
}
