package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class NaviPartsConstraintsSpacing(
    val spacing: Float,
    val bottomOffset: Float,
    val parent: ConstrainedLayoutReference,
    val reverse: Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // When reverse is false, the bottom link gets no offset and spacing goes unused.
        constrainAs.bottom.linkTo(parent.top, (if (reverse) spacing else 0f).dp)
        constrainAs.start.linkTo(constrainAs.parent.start, bottomOffset.dp)
    }
}
