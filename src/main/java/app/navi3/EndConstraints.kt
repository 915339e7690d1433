package app.navi3

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import constraint.ChainParams
import constraint.ChainStyle

class EndConstraints(
    private val reference: ConstrainedLayoutReference
): (ConstraintScope) -> Unit {
    /**
     * Starts directly after reference's end with no gap. Top and bottom both link to the parent,
     * centring it vertically, and it joins a DEFAULT chain.
     */
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(
            scope.start,
            reference.end,
            0.0f,
            6
        )
        ConstraintMarginTarget.linkTo(
            scope.top,
            scope.parent.top,
            0.0f,
            6
        )
        ConstraintMarginTarget.linkTo(
            scope.bottom,
            scope.parent.bottom,
            0.0f,
            6
        )
        scope.setChain(
            ChainParams(
                ChainStyle.DEFAULT
            )
        )
    }
}
