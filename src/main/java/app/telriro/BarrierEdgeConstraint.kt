package app.telriro

import constraint.AnchorSet
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class BarrierEdgeConstraint(
    val topMargin: Float,
    val isRowBottomVisible: FollowHighwayNaviUiState,
    val arrivalMargin: Float,
    val bottom: AnchorSet.AnchorSetCompanion
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(constrain: ConstraintScope) {
        val bottomSide = constrain.bottom
        val parentBottom = constrain.parent.bottom
        // topMargin is used here as the gap from the parent bottom.
        ConstraintDimensionLink.Defaults.linkTo(bottomSide, parentBottom, this.topMargin, 4)
        // Start links to the parent start when isCloseGuideModeArea is set, otherwise to the
        // bottom anchor set; arrivalMargin applies either way.
        if (isRowBottomVisible.isCloseGuideModeArea) {
            val startSide = constrain.start
            val parentStart = constrain.parent.start
            ConstraintAnchorLink.Defaults.linkTo(startSide, parentStart, this.arrivalMargin, 4)
        } else {
            val startSide = constrain.start
            ConstraintAnchorLink.Defaults.linkTo(startSide, bottom, this.arrivalMargin, 4)
        }
    }
}
