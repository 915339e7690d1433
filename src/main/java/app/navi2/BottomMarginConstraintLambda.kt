/*
 * Pins an element just above a referenced sibling and against the parent's end, with both gaps
 * given in dp.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class BottomMarginConstraintLambda(
    val bottomMargin: Float,
    val endMargin: Float,
    val parent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Links to the top of the passed reference, not to the top of scope.parent.
        scope.bottom.linkTo(parent.top, bottomMargin.dp)
        scope.end.linkTo(scope.parent.end, endMargin.dp)
    }
}
