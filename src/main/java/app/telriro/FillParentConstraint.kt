package app.telriro

import androidx.viewpager.widget.b_2
import constraint.AnchorSet
import constraint.ChainParams
import constraint.ChainStyle
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class FillParentConstraint(
    val end: AnchorSet.AnchorSetCompanion
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(constrain: ConstraintScope) {
        val startSide = constrain.start
        val parent = constrain.parent
        val parentStart = parent.start
        // Start, top and bottom link to the parent at zero margin; only the end links to the
        // supplied anchor set.
        ConstraintAnchorLink.Defaults.linkTo(startSide, parentStart, 0.0f, 6)
        val endSide = constrain.end
        ConstraintAnchorLink.Defaults.linkTo(endSide, end, 0.0f, 6)
        val topSide = constrain.top
        val parentTop = parent.top
        ConstraintDimensionLink.Defaults.linkTo(topSide, parentTop, 0.0f, 6)
        val bottomSide = constrain.bottom
        val parentBottom = parent.bottom
        ConstraintDimensionLink.Defaults.linkTo(bottomSide, parentBottom, 0.0f, 6)
        // The same standard chain style goes both inside ChainParams and as a separate argument.
        val chainStyle = ChainStyle.standard
        b_2.b(
            constrain,
            ChainParams(chainStyle),
            chainStyle,
        )
    }
}
