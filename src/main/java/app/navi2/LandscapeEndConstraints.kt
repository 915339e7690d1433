package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviLayoutSpec

class LandscapeEndConstraints(
    private val parent: z3.j_2,
    private val margin: Float,
    private val spec: NaviLayoutSpec,
    private val bottomMargin: Float,
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
) : Function1<z3.i_2, Unit> {
    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            // If visible is true with margin 16 the result is 16; if false it is spec.endOffset.
            val endMargin =
                if (highwayNaviLandscapeContentLambda62(visible)) margin else spec.endOffset
            z3.e0_2.a_2.a(g, parent.c, endMargin, 4)
            // bottomMargin applies whatever the visibility.
            z3.j0_2.a_2.a(f, c.d, bottomMargin, 4)
        }
    }
}
