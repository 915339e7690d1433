package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Sits between the parent and reference vertically, then fills the height.
class ConstrainTopToPrevious(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(reference.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // The height is set last, after the three links, as in ConstrainFillWithChain.
        constrainScope.height = Dimension.fillToConstraints
    }
}
