package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/**
 * Constraint block: links one anchor of the scope to its parent with [margin],
 * and another to [anchorRef] without margin.
 */
class MarginConstraintLambda(
    val margin: Float,
    val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Only the first link uses margin; the second link always uses 0.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, margin.dp)
        scope.end.linkTo(anchorRef.start)
    }
}
