package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

// Links the scope to the bottom of reference and to the parent, each with its own offset.
class ConstrainStartTopOffset(
    private val startOffset: Float,
    private val topOffset: Float,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Each offset feeds only its own link; startOffset never reaches the second call.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(reference.bottom, startOffset.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, topOffset.dp)
    }
}
