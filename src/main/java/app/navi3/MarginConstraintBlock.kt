/*
 * Constraint lambda that places a layout under a given reference and stretches it to fill the
 * space left between that reference and the parent's other edges.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class MarginConstraintBlock(
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The top sits horizontalMargin below reference.bottom. Every other edge is tied to the
            // parent.
            top.linkTo(reference.bottom, horizontalMargin.dp)
            val parent = this.parent
            // horizontalMargin sets both vertical gaps and verticalMargin both side gaps: with 8
            // and 16, the box keeps 8dp above and below and 16dp at start and end.
            bottom.linkTo(parent.bottom, horizontalMargin.dp)
            start.linkTo(parent.start, verticalMargin.dp)
            end.linkTo(parent.end, verticalMargin.dp)
            // fillToConstraints takes width and height from the four links.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
