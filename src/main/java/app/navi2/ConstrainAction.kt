package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/** constrainAs block: links one vertical anchor to the parent with a margin and one horizontal anchor to the reference. */
class ConstrainAction(
    private val margin: Float,
    private val constraintRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, margin.dp)
        // Only the first link takes the margin; the link to the reference uses zero margin.
        scope.end.linkTo(constraintRef.start)
    }
}
