/*
 * Places an item below topTarget and down to the parent's bottom, with its width stretched between
 * startTarget's end and the parent's end.
 */
package app.navi3

import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PartsOffsetConstraint(
    private val topMargin: Dp,
    private val startMargin: Dp,
    private val endMargin: Dp,
    private val topTarget: ConstrainedLayoutReference,
    private val startTarget: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(this.topTarget.bottom, topMargin)
        val parentRef = scope.parent
        scope.bottom.linkTo(parentRef.bottom)
        scope.start.linkTo(startTarget.end, startMargin)
        scope.end.linkTo(parentRef.end, endMargin)
        // The width fills the span from startTarget's end plus startMargin to the parent's end
        // minus endMargin; the height is not set, so the item keeps its own height between the
        // vertical anchors.
        scope.width = Dimension.fillToConstraints
    }
}
