/*
 * Sets the same two links as ConstrainStartToAnchor: the bottom sits a margin above the
 * reference's top and the end a margin from the parent's end, leaving top and start free.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.NaviLayoutSpec

class ConstrainStartToAnchorOffset(
    private val reference: ConstrainedLayoutReference,
    private val spacing: NaviLayoutSpec
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val margin = this.spacing.margin
        constraintScope.bottom.linkTo(this.reference.top, margin)
        constraintScope.end.linkTo(constraintScope.parent.end, margin)
    }
}
