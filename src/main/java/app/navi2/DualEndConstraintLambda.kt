/*
 * Fills the area from the parent's start to the start of other, and from the parent's top to the
 * top of the sibling held in parent.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DualEndConstraintLambda(
    val parent: ConstrainedLayoutReference,
    val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(other.start)
        scope.width = Dimension.fillToConstraints
        // Both sizes fill, so the four links set the size; for example, a parent top at 0 and a
        // sibling top at 300 give a height of 300.
        scope.height = Dimension.fillToConstraints
    }
}
