package app.navi3

import androidx.compose.runtime.Composer
import app.ui.NaviLayoutSpec
import app.ui.NaviViewHost
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsDividerContent(
    private val spec: NaviLayoutSpec
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // spec.padding goes to f_2.q here, where NaviCustomAreaContent passes spec.customAreaWidth
        // to the same call.
        NaviViewHost.EmbedInflatedView(
            androidx.compose.foundation.layout.f_2.q(
                androidx.compose.ui.Modifier,
                spec.padding
            ).s(androidx.compose.foundation.layout.f_2.b),
            lambdaComposer,
            0
        )
    }
}
