package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.NaviLayoutSpec

class ConstrainBottomToAnchor(
    private val reference: ConstrainedLayoutReference,
    private val spacing: NaviLayoutSpec
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(this.reference.bottom)
        // Only this link uses verticalMargin; the top link stays at zero margin.
        constraintScope.start.linkTo(constraintScope.parent.start, this.spacing.verticalMargin)
    }
}
