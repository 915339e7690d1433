/*
 * Hangs an element offset dp below a given horizontal anchor and spec.partsTopMargin dp in from
 * the parent's end.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.compose.ui.unit.dp
import app.ui.NaviLayoutSpec

class ConstrainedOffsetLambda(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val offset: Float,
    val spec: NaviLayoutSpec
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor, offset.dp)
        // The end gap reuses spec.partsTopMargin and has no separate end value of its own.
        scope.end.linkTo(scope.parent.end, spec.partsTopMargin.dp)
    }
}
