/*
 * Constrains an element to the parent's top and stretches it horizontally from the given anchor's
 * end to the parent's end, for use as a ConstraintLayout block.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AlignToAnchorBlock(private val anchorRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(anchorRef.end)
            end.linkTo(parent.end)
        }
    }
}
