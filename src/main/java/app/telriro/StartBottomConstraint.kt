/*
 * Constraint block that sets a composable's bottom above a horizontal anchor by anchorMargin dp.
 * It also insets the composable's start from the parent's start by topMargin dp.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.compose.ui.unit.dp

class StartBottomConstraint(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val anchorMargin: Float,
    private val topMargin: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        bottom.linkTo(anchor, anchorMargin.dp)
        start.linkTo(parent.start, topMargin.dp)
    }
}
