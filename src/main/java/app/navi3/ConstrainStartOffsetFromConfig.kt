/*
 * Places the child below reference and pins its end to the parent's end. The same spec margin is
 * used as both the vertical gap and the end inset.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.NaviLayoutSpec

// Both links use the margin from the layout spec.
class ConstrainStartOffsetFromConfig(
    private val reference: ConstrainedLayoutReference,
    private val spec: NaviLayoutSpec
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The margin is read once, so both links get the same value even if spec.margin is
        // computed on each read.
        val margin = spec.margin
        constrainScope.top.linkTo(reference.bottom, margin)
        constrainScope.end.linkTo(constrainScope.parent.end, margin)
    }
}
