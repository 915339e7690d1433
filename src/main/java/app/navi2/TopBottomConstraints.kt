package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviLayoutSpec

class TopBottomConstraints(
    private val parent: ConstrainedLayoutReference,
    private val spec: NaviLayoutSpec,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // The first two links keep their default offsets, anchored on the scope's parent.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Only this link uses spec.footerMargin, and it anchors on parent rather than the scope's parent.
            start.linkTo(this@TopBottomConstraints.parent.end, spec.footerMargin.dp)
        }
    }
}
