/*
 * Centres an item vertically in the parent, since both top and bottom are linked to it, and puts
 * its start startMargin from the parent's start.
 */
package app.navi3

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class PartsTopConstraint(private val startMargin: Dp) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parentRef = scope.parent

        scope.top.linkTo(parentRef.top)
        scope.bottom.linkTo(parentRef.bottom)
        scope.start.linkTo(parentRef.start, startMargin)
    }
}
