package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import app.ui.NaviLayoutSpec

class ConstrainStartWithOptionalOffset(
    private val reference: ConstrainedLayoutReference,
    private val visible: Boolean,
    private val offset: Float,
    private val spacing: NaviLayoutSpec
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        // When visible is false, the bottom margin is 0 whatever the offset; the start link always uses
        // margin.
        constraintScope.bottom.linkTo(this.reference.top, (if (this.visible) offset else 0.0f).dp)
        constraintScope.start.linkTo(constraintScope.parent.start, this.spacing.margin)
    }
}
