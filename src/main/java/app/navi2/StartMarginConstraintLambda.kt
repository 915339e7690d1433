/*
 * Pins an element margin dp below the parent's top, with its end margin dp before a sibling's
 * start, so one value sets both gaps.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class StartMarginConstraintLambda(
    val margin: Float,
    val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin.dp)
        scope.end.linkTo(other.start, margin.dp)
    }
}
