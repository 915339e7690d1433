package app.navi

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/**
 * A function object, so the same margin and anchor apply to any scope passed in.
 */
class TopMarginConstraintBlock(
    private val margin: Float,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val ref = scope.parent
        // Only the first link uses a margin; the others keep the defaults.
        scope.bottom.linkTo(ref.bottom, margin.dp)
        scope.start.linkTo(ref.start)
        scope.end.linkTo(anchor.start)
    }
}
