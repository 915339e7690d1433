/*
 * Places an element above a referenced sibling and at the parent's start, and the enabled flag
 * switches the bottom gap on or off.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConditionalMarginConstraintLambda(
    val startMargin: Float,
    val topMargin: Float,
    val parent: ConstrainedLayoutReference,
    val enabled: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The bottom gap is startMargin dp and drops to 0 dp when enabled is false; the start gap
        // is topMargin dp.
        scope.bottom.linkTo(parent.top, (if (enabled) startMargin else 0f).dp)
        scope.start.linkTo(scope.parent.start, topMargin.dp)
    }
}
