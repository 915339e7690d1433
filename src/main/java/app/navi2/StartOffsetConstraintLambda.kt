/*
 * Pins an element to the parent's top-end corner, a fixed 4 dp from the top and offset dp from the
 * end.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

class StartOffsetConstraintLambda(
    val offset: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 4f.dp)
        scope.end.linkTo(scope.parent.end, offset.dp)
    }
}
