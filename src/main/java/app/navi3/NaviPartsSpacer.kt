package app.navi3

import app.ui.NaviLayoutSpec

/**
 * Ignores scope and changed. config.spacing is read again on every call.
 */
internal class NaviPartsSpacer(private val config: NaviLayoutSpec) :
    (androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val spacing = config.spacing
        q0.v1_2.a(composer, androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.Modifier, spacing))
    }
}
