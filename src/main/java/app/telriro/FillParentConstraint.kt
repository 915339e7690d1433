/*
 * Compose ConstraintLayout block that stretches the component from the parent's start to a given
 * vertical anchor, and from the parent's top to its bottom.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class FillParentConstraint(
    val end: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    /**
     * No margins are given, so the edges sit exactly on their targets. The end follows the
     * supplied anchor rather than the parent, which limits the width to the space before that
     * anchor.
     */
    override operator fun invoke(constrain: ConstrainScope) {
        val startSide = constrain.start
        val parent = constrain.parent
        val parentStart = parent.start
        startSide.linkTo(parentStart)
        val endSide = constrain.end
        endSide.linkTo(end)
        val topSide = constrain.top
        val parentTop = parent.top
        topSide.linkTo(parentTop)
        val bottomSide = constrain.bottom
        val parentBottom = parent.bottom
        bottomSide.linkTo(parentBottom)
        // The width and the height both fill the constraints.
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.fillToConstraints
    }
}
