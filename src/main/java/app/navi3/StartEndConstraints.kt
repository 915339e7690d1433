/*
 * Compose ConstraintLayout block that links both start and end to the reference's start, centering
 * the element on that edge, and keeps its bottom margin dp above the parent's bottom.
 */
package app.navi3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartEndConstraints(
    private val margin: Float,
    private val reference: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.start)
        scope.bottom.linkTo(scope.parent.bottom, margin.dp)
    }
}
