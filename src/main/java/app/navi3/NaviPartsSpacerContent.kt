package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import app.ui.NaviViewHost
import androidx.compose.animation.AnimatedVisibilityScope
import kotlin.jvm.functions.Function3

internal class NaviPartsSpacerContent(
    private val spec: NaviLayoutSpec
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The height is spec.spacerHeight; only a modifier and the composer are passed, with no
        // panel or view model.
        NaviViewHost.EmbedInflatedView(androidx.compose.foundation.layout.f_2.e(Modifier, spec.spacerHeight), composer, 0)
    }
}
