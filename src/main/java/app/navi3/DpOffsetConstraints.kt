/*
 * Compose ConstraintLayout block that links start and end to the parent's sides and the top to the
 * parent's top, offset by topMargin converted to dp.
 */
package app.navi3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class DpOffsetConstraints(
    private val topMargin: Float
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top, topMargin.dp)
    }
}
