/*
 * Constraint block that places an element above the reference and against the parent's end; both
 * gaps use spacing.margin, and no top or start link is set.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.NaviLayoutSpec

class ConstrainStartToAnchor(private val reference: ConstrainedLayoutReference, private val spacing: NaviLayoutSpec) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val margin = spacing.margin
        constraintScope.bottom.linkTo(this.reference.top, margin)
        constraintScope.end.linkTo(constraintScope.parent.end, margin)
    }
}
