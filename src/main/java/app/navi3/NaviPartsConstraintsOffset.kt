package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

class NaviPartsConstraintsOffset(val spacing: Float) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // spacing shifts only the top link; the end links with zero offset.
        constrainAs.top.linkTo(constrainAs.parent.top, spacing.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
