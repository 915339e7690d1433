/*
 * Emits a vertical Spacer whose height is config.spacing; invoke takes an AnimatedVisibilityScope
 * so it can be called where one is supplied.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import app.ui.NaviLayoutSpec

internal class NaviPartsSpacer(private val config: NaviLayoutSpec) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        val spacing = config.spacing
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(spacing))
    }
}
