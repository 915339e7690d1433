/*
 * Constraint block that pins a composable's top to the parent's top and its end to a given
 * vertical anchor, with no margins.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BottomAlignConstraint(
    private val edge: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        top.linkTo(parent.top)
        end.linkTo(edge)
    }
}
