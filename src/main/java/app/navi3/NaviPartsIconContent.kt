package app.navi3

import androidx.compose.runtime.Composer
import app.ui.ComponentContainerHost
import androidx.compose.animation.AnimatedVisibilityScope
import kotlin.jvm.functions.Function3

internal class NaviPartsIconContent(
    private val panel: GuidancePanel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The second argument is always null, and scope and changed are never read.
        ComponentContainerHost(panel.currentTime, null, composer, 0)
    }
}
