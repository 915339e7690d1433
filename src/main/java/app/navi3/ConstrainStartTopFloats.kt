package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

// Positions the scope relative to the parent only.
class ConstrainStartTopFloats(
    private val startOffset: Float,
    private val topOffset: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // startOffset and topOffset each feed one link, each as its margin.
        constrainScope.top.linkTo(constrainScope.parent.top, startOffset.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, topOffset.dp)
    }
}
