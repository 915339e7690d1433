/*
 * Links the child's bottom to reference's top and its start to the parent's start. The bottom
 * margin depends on useOffset; the start margin is always topOffset in dp.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

// The vertical offset is only applied when useOffset is set.
class ConstrainEndOptionalOffset(
    private val offset: Float,
    private val topOffset: Float,
    private val reference: ConstrainedLayoutReference,
    private val useOffset: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // With offset 8f and useOffset false, the margin is 0.dp; with useOffset true, it is 8.dp.
        constrainScope.bottom.linkTo(reference.top, (if (useOffset) offset else 0f).dp)
        constrainScope.start.linkTo(constrainScope.parent.start, topOffset.dp)
    }
}
