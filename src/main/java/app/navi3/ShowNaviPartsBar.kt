/*
 * Composable callable that shows the panel's barState in an InflatedView when invoked inside an
 * animated-visibility block.
 */
package app.navi3

import androidx.compose.runtime.Composable
import app.ui.InflatedView

class ShowNaviPartsBar(private val panel: GuidancePanel) {
    @Composable
    operator fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope) {
        // The scope is not forwarded.
        InflatedView(panel.barState)
    }
}
