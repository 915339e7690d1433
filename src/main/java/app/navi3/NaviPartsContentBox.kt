package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import naviui.FooterPanel

/**
 * Footer body for the visibility scope; p0 and p2 are ignored, and only the composer is forwarded.
 */
class NaviPartsContentBox(
    val viewModel: NaviPartsViewModel
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        p0: androidx.compose.animation.AnimatedVisibilityScope,
        p1: Composer,
        p2: Int
    ) {
        val modifier = androidx.compose.foundation.layout.f_2.c(Modifier, 1.0f)
        FooterPanel.render(viewModel, modifier, p1, 48)
    }

}
