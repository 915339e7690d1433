/*
 * Places an element above the reference and at the parent's end; startMargin sets the bottom gap
 * and topMargin the end gap, both converted from plain floats to dp.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConstrainWithMargins(
    private val startMargin: Float,
    private val topMargin: Float,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.bottom.linkTo(this.reference.top, this.startMargin.dp)
        constraintScope.end.linkTo(constraintScope.parent.end, this.topMargin.dp)
    }
}
