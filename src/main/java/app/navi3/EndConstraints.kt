package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndConstraints(
    private val reference: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    /**
     * Starts directly after reference's end with no gap. Top and bottom both link to the parent,
     * and its height fills the space between them.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
