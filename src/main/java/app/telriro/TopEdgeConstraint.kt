/*
 * Compose ConstraintLayout block that sets the bottom from one of two targets and pins the end to
 * the parent's end.
 */
package app.telriro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class TopEdgeConstraint(
    val useGoneMargin: Boolean,
    val anchor: ConstrainedLayoutReference,
    val margin: Float,
    val edge: ConstraintLayoutBaseScope.HorizontalAnchor,
    val topMargin: Float
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrain: ConstrainScope) {
        // True links the bottom to anchor's top using margin. False links it to the supplied edge
        // using topMargin, so topMargin is read only in that case.
        if (this.useGoneMargin) {
            constrain.bottom.linkTo(this.anchor.top, this.margin.dp)
        } else {
            constrain.bottom.linkTo(this.edge, this.topMargin.dp)
        }
        val endSide = constrain.end
        // The end link always uses margin, whichever branch set the bottom.
        endSide.linkTo(constrain.parent.end, this.margin.dp)
    }
}
