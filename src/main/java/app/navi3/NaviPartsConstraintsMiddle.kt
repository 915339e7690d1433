package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class NaviPartsConstraintsMiddle(val spacing: Float, val parent: ConstrainedLayoutReference, val other: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // spacing offsets only the bottom link, and the end link to other's start has no offset.
        constrainAs.bottom.linkTo(parent.top, spacing.dp)
        constrainAs.end.linkTo(other.start)
    }
}
