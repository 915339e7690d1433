package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import app.ui.RouteListPanel
import androidx.compose.animation.AnimatedVisibilityScope
import kotlin.jvm.functions.Function3

internal class NaviPartsIndicatorContent(
    private val panel: GuidancePanel,
    private val viewModel: NaviPartsViewModel,
    private val spec: NaviLayoutSpec
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The fourth argument is always false and the padding is spec.padding;
        // panel.currentPositionFab is read again on each invocation.
        RouteListPanel(
            panel.currentPositionFab,
            viewModel,
            androidx.compose.foundation.layout.f_2.m(Modifier, spec.padding),
            false,
            composer,
            0
        )
    }
}
