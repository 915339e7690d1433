/*
 * Places an item between the parent's top and bottomTarget's top, starting startMargin after
 * startTarget's end; its width is not set and its end is not linked.
 */
package app.navi3

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PartsChainConstraint(
    private val startMargin: Dp,
    private val bottomTarget: ConstrainedLayoutReference,
    private val startTarget: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(bottomTarget.top)
        scope.start.linkTo(startTarget.end, startMargin)
    }
}
