/*
 * Composable content that draws a clickable icon, which runs an OpenCustomAreaAction built from
 * the view model when tapped.
 */
package app.navi2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.resource2.DrawableIds
import app.ui.ClickableIcon
import androidx.compose.animation.AnimatedVisibilityScope

class OpenCustomAreaLambda(
    val viewModel: NaviPartsViewModel
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Remembered click action, recreated only when the view model changes
        val onClick = remember(viewModel) { OpenCustomAreaAction(viewModel) }
        // Casting the remembered action to a no-argument function is what the Suppress annotation
        // above allows, and the icon resource is fixed.
        ClickableIcon(
            onClick = onClick as () -> Unit,
            icon = DrawableIds.navi_open_custom_area_highway_portrait,
        )
    }
}
