/*
 * Binds the panel's realtimeReroute through ViewBinderHost.bindView on each composition; this
 * composable draws nothing else.
 */
package app.navi3

import androidx.compose.runtime.Composable
import app.ui.ViewBinderHost
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsHeaderContent(
    private val panel: GuidancePanel
) {
    @Composable
    operator fun invoke(naviPartsScope: AnimatedVisibilityScope) {
        ViewBinderHost.bindView(panel.realtimeReroute)
    }
}
