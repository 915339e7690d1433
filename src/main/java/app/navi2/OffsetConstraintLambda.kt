/*
 * Pins an element to the parent's top-end corner, startMargin dp below the top and topMargin dp in
 * from the end.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

class OffsetConstraintLambda(
    val startMargin: Float,
    val topMargin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, startMargin.dp)
        scope.end.linkTo(scope.parent.end, topMargin.dp)
    }
}
