package app.navi3

import app.ui.NaviLayoutSpec

/**
 * Ignores scope and changed. config.spacing is read again on every call.
 */
internal class NaviPartsSpacer(private val config: NaviLayoutSpec) :
    (i0.b0_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: i0.b0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        val spacing = config.spacing
        q0.v1_2.a(composer, androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.Modifier, spacing))
    }
}
