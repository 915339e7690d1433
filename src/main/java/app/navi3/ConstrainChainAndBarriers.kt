package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainChainAndBarriers(private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val scopeParent = constraintScope.parent
        // All four links use zero margin; only the bottom uses the captured anchor, the others use the
        // scope parent.
        constraintScope.top.linkTo(scopeParent.top)
        constraintScope.bottom.linkTo(this.anchor)
        constraintScope.start.linkTo(scopeParent.start)
        constraintScope.end.linkTo(scopeParent.end)
        // Both the width and the height fill the constraints.
        constraintScope.width = Dimension.fillToConstraints
        constraintScope.height = Dimension.fillToConstraints
    }
}
