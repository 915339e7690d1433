/*
 * Stretches an element across the parent's full width, from the parent's top down to the top of a
 * referenced sibling.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainBoundsConstraintLambda(
    val parent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Like ChainEndConstraintLambda, but it also links scope.start.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // The field parent is a sibling reference, separate from scope.parent, so the element's
        // height stops where that sibling begins.
        scope.bottom.linkTo(parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
