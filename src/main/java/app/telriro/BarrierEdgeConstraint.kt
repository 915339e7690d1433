/*
 * Compose ConstraintLayout block that pins the bottom to the parent's bottom and places the start
 * against either the parent's start or a supplied vertical anchor, depending on the UI state.
 */
package app.telriro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BarrierEdgeConstraint(
    val topMargin: Float,
    val isRowBottomVisible: FollowHighwayNaviUiState,
    val arrivalMargin: Float,
    val bottom: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrain: ConstrainScope) {
        val bottomSide = constrain.bottom
        val parentBottom = constrain.parent.bottom
        bottomSide.linkTo(parentBottom, this.topMargin.dp)
        // The state is read each time the block runs. When isCloseGuideModeArea is true the start
        // goes to the parent's start, and otherwise to the bottom anchor passed in. Both cases use
        // arrivalMargin as dp.
        if (isRowBottomVisible.isCloseGuideModeArea) {
            val startSide = constrain.start
            val parentStart = constrain.parent.start
            startSide.linkTo(parentStart, this.arrivalMargin.dp)
        } else {
            val startSide = constrain.start
            startSide.linkTo(bottom, this.arrivalMargin.dp)
        }
    }
}
