package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviLayoutSpec

class LandscapeStartConstraints(
    private val parent: z3.j_2,
    private val margin: Float,
    private val spec: NaviLayoutSpec,
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
) : Function1<z3.i_2, Unit> {
    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            // With margin 16 and landscapeMargin 8, a visible state gives 24; otherwise the result
            // is 16.
            val endMargin =
                if (highwayNaviPortraitContentLambda10(visible)) margin + spec.landscapeMargin else margin
            z3.e0_2.a_2.a(g, parent.c, endMargin, 4)
            // spec.bottomSpacing applies here whatever the visibility.
            z3.j0_2.a_2.a(d, c.b, spec.bottomSpacing, 4)
        }
    }
}
