/*
 * Shows the panel's rerouteSuggestState as a RerouteSuggestView with a plain Modifier, passing the
 * stored onClick on to it; the animated-visibility scope goes unused.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navi.binding.RerouteSuggestBinding
import app.ui.RerouteSuggestView

class ShowNaviPartsDetails(
    private val panel: GuidancePanel,
    private val onClick: (RerouteSuggestBinding) -> Unit
) {
    @Composable
    operator fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope) {
        RerouteSuggestView(this.panel.rerouteSuggestState, Modifier, this.onClick)
    }
}
