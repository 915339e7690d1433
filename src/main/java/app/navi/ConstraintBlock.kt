/*
 * Constraint block that holds a margin and two neighbour references; invoking it on a
 * ConstrainScope links two anchors to the parent and two to the neighbours.
 */
package app.navi

import kotlin.Unit
import kotlin.jvm.functions.Function1

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(
    val margin: Dp,
    val horizontalNeighbor: ConstrainedLayoutReference,
    val verticalNeighbor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.e.linkTo(p1.parent.c)
        p1.g.linkTo(horizontalNeighbor.c)
        // Only these last two links use the margin.
        p1.d.linkTo(p1.parent.b, margin)
        p1.f.linkTo(verticalNeighbor.b, margin)
    }
}
