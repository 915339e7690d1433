package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConstrainEndWithOffset(
    private val offset: Float,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val parentAnchor = constraintScope.parent.top
        constraintScope.top.linkTo(parentAnchor, this.offset.dp)
        // The same offset applies to both links; the end follows anchor's start, not the scope parent.
        constraintScope.end.linkTo(this.anchor.start, this.offset.dp)
    }
}
