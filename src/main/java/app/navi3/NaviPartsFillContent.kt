package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ViewHostComposable
import androidx.compose.animation.AnimatedVisibilityScope
import kotlin.jvm.functions.Function3

internal class NaviPartsFillContent(
    private val panel: GuidancePanel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Ignores scope and changed; panel.turnByTurn is always shown with the same fill modifier of
     * 1f.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ViewHostComposable.show(panel.turnByTurn, androidx.compose.foundation.layout.f_2.c(Modifier, 1f), composer, 48)
    }
}
