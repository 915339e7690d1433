/*
 * Sizes an element vertically, from the parent's top to a referenced sibling's top, and aligns it
 * to the parent's end.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainEndConstraintLambda(
    val parent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only the height is set here, rather than both dimensions.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(parent.top)
        // With no start link and no width set, the element keeps its measured width and hugs the
        // parent's end.
        scope.end.linkTo(scope.parent.end)
        scope.height = Dimension.fillToConstraints
    }
}
