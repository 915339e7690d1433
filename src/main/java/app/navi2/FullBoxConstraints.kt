package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviLayoutSpec

class FullBoxConstraints(
    private val parent: ConstrainedLayoutReference,
    private val spec: NaviLayoutSpec,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The same dividerMargin offsets the start and end links, one anchored on parent and one on the scope's parent.
            start.linkTo(this@FullBoxConstraints.parent.end, spec.dividerMargin.dp)
            end.linkTo(parent.end, spec.dividerMargin.dp)
            width = Dimension.fillToConstraints
        }
    }
}
