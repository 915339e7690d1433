package app.navi3

import app.ui.NaviLayoutSpec
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function1
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

internal class NaviPartsConstrainAnchors(
    private val reference: j_2,
    private val offset: Float,
    private val spec: NaviLayoutSpec,
    private val expanded: State<Boolean>
) : Function1<i_2, Unit> {
    override fun invoke(scope: i_2) {
        val startAnchor = scope.g
        val anchor = reference.c
        // Adds spec.expandedOffset only while expanded.value is true, e.g. offset 8 and
        // expandedOffset 16 give 24, otherwise 8.
        e0_2.a_2.a(startAnchor, anchor, offset + if (expanded.value) spec.expandedOffset else 0f, 4)
        // The margin is always spec.horizontalMargin and does not depend on expanded.
        j0_2.a_2.a(scope.d, scope.c.b, spec.horizontalMargin, 4)
    }
}
