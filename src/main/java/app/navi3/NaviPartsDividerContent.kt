package app.navi3

import androidx.compose.runtime.Composer
import app.ui.NaviLayoutSpec
import app.ui.NaviViewHost
import i0.b0_2

class NaviPartsDividerContent(
    private val spec: NaviLayoutSpec
) : (b0_2, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: b0_2,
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
