/*
 * Shows a CompassPanel for the view model that fills all available space. The animated visibility
 * scope is not read.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.ui.CompassPanel
import androidx.compose.animation.AnimatedVisibilityScope

internal class NaviPartsFillContainer(
    private val viewModel: NaviPartsViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        CompassPanel(viewModel, Modifier.fillMaxSize(1f))
    }
}
