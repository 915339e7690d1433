package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1

class EndTopOffsetConstraints(
    private val startOffset: Float,
    private val topOffset: Float,
    private val parent: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // startOffset applies to the bottom against parent, and topOffset to the end against the scope's parent.
            bottom.linkTo(this@EndTopOffsetConstraints.parent.top, startOffset.dp)
            end.linkTo(parent.end, topOffset.dp)
        }
    }
}
