package app.navi3

import androidx.compose.runtime.Composer
import app.ui.BikeViewHost
import app.ui.NaviLayoutSpec
import androidx.compose.animation.AnimatedVisibilityScope
import kotlin.jvm.functions.Function3

internal class NaviPartsTitleContent(
    private val spec: NaviLayoutSpec,
    private val panel: GuidancePanel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The height is spec.titleHeight, the third argument is always null, and changed is
        // ignored.
        BikeViewHost(panel.scrolledMenu, spec.titleHeight, null, composer, 0)
    }
}
