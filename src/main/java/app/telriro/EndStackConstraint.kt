/*
 * Constraint block that pins a composable's bottom to the parent's bottom, inset by margin dp, and
 * its end to a given vertical anchor with no margin.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.compose.ui.unit.dp

class EndStackConstraint(
    private val margin: Float,
    private val edge: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        bottom.linkTo(parent.bottom, margin.dp)
        end.linkTo(edge)
    }
}
