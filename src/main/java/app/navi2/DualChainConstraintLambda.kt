/*
 * Places an element between the parent's top and one sibling's top, with its end against the start
 * of another sibling.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DualChainConstraintLambda(
    val parent: ConstrainedLayoutReference,
    val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(parent.top)
        scope.end.linkTo(other.start)
        // Only the height fills, so the width follows the content with no start link, and the
        // element hugs other.
        scope.height = Dimension.fillToConstraints
    }
}
