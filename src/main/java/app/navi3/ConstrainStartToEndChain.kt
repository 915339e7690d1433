/*
 * Constrains the child vertically, from the parent's top down to reference's top, and ties its end
 * to other's start. The height fills that span; the width is not set here.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainStartToEndChain(
    private val reference: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(reference.top)
        constrainScope.end.linkTo(other.start)
        // Without fillToConstraints, the height would be the content's own, placed between the two
        // vertical links.
        constrainScope.height = Dimension.fillToConstraints
    }
}
