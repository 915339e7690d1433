package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAnchors(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val bottomRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Links the edges of constraintScope to its parent, startRef, endRef and bottomRef.
     * No link has a margin, and width and height fill the constraints.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.width = Dimension.fillToConstraints
        constraintScope.height = Dimension.fillToConstraints
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.bottom.linkTo(this.startRef.top)
        constraintScope.start.linkTo(this.endRef.end)
        constraintScope.end.linkTo(this.bottomRef.start)
    }
}
