/*
 * Fills all available space with the footer panel, rendered from viewModel.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import naviui.FooterPanel

/**
 * Footer body for the visibility scope; p0 is ignored.
 */
class NaviPartsContentBox(
    val viewModel: NaviPartsViewModel
) {
    @Composable
    operator fun invoke(p0: androidx.compose.animation.AnimatedVisibilityScope) {
        // 1.0f is the fraction of the incoming maximum width and height used, so the footer takes
        // all of both.
        val modifier = Modifier.fillMaxSize(1.0f)
        FooterPanel.render(viewModel, modifier)
    }

}
