/*
 * Places the child directly under reference, with no gap. Its start is spec.margin in from the
 * parent's start, so the gap is horizontal only.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.NaviLayoutSpec

class ConstrainStartBottomConfig(
    private val reference: ConstrainedLayoutReference,
    private val spec: NaviLayoutSpec
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // This link has no offset; only the second uses spec.margin.
        constrainScope.top.linkTo(reference.bottom)
        // linkTo takes a Dp margin, so spec.margin is passed as it is, with no .dp conversion as
        // in the Float-based constraints.
        constrainScope.start.linkTo(constrainScope.parent.start, spec.margin)
    }
}
