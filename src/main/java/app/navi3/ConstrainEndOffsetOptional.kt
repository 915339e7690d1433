/*
 * Applies two constraints to a ConstraintLayout child. The bottom is linked to reference's top,
 * and the start is linked to the parent's start, with topOffset in dp as the margin.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

// The vertical offset is only applied when useOffset is set.
class ConstrainEndOffsetOptional(
    private val offset: Float,
    private val topOffset: Float,
    private val reference: ConstrainedLayoutReference,
    private val useOffset: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(reference.top, (if (useOffset) offset else 0f).dp)
        // Despite its name, topOffset sets a horizontal margin here. For example, 12f puts the
        // start 12.dp in from the parent.
        constrainScope.start.linkTo(constrainScope.parent.start, topOffset.dp)
    }
}
