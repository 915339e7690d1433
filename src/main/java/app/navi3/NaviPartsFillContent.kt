/*
 * Hosts panel.turnByTurn through ViewHostComposable.show with a full-size modifier. The animated
 * visibility scope passed to invoke is never read.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.ui.ViewHostComposable
import androidx.compose.animation.AnimatedVisibilityScope

internal class NaviPartsFillContent(
    private val panel: GuidancePanel
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ViewHostComposable.show(panel.turnByTurn, Modifier.fillMaxSize(1f))
    }
}
