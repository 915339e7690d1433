package app.navi2

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import app.ui.NaviViewHost
import androidx.compose.animation.AnimatedVisibilityScope

class CustomAreaPaddingLambda(
    val spec: NaviLayoutSpec
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // partsSize is read on every invocation rather than captured at construction, so a changed
        // spec takes effect on the next call.
        val size = spec.partsSize
        NaviViewHost.EmbedInflatedView(
            f_2.q(Modifier, size).then(f_2.b),
            composer,
            0
        )
    }
}
