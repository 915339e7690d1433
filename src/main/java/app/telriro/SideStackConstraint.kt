/*
 * Constraint block that stretches a composable across the parent's full width and sets its bottom
 * above a horizontal anchor by margin dp.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class SideStackConstraint(
    private val margin: Float,
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        bottom.linkTo(anchor, margin.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // fillToConstraints makes the width span from start to end instead of wrapping the
        // content.
        width = Dimension.fillToConstraints
    }
}
