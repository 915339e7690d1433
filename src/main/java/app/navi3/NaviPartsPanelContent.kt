/*
 * Renders the panel's vicsTime through VicsTimeView, reading it from the GuidancePanel given at
 * construction.
 */
package app.navi3

import androidx.compose.runtime.Composable
import app.ui.VicsTimeView
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsPanelContent(
    private val panel: GuidancePanel
) {
    @Composable
    operator fun invoke(naviPartsScope: AnimatedVisibilityScope) {
        VicsTimeView(panel.vicsTime)
    }
}
