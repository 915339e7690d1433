/*
 * Makes a block fill the whole width and the strip from the scope's parent top down to the top of
 * another reference.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Three anchors link to the scope's parent; only the bottom links to parent's top.
 */
class NaviPartsConstraintsStart(val parent: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Both sizes follow the links. For example, if parent's top lies 80 dp below the scope's
        // top, the block is 80 dp tall; if the two tops meet, the height is zero.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
