/*
 * Binds the panel's rerouteSuggestState through ViewBinderHost when invoked; the
 * animated-visibility scope argument goes unused.
 */
package app.navi3

import androidx.compose.runtime.Composable
import app.ui.ViewBinderHost

class ShowNaviPartsContent(private val panel: GuidancePanel) {
    @Composable
    operator fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope) {
        ViewBinderHost.bindView(this.panel.rerouteSuggestState)
    }
}
