package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1

class EndAlignConstraints(
    private val margin: Float,
    private val parent: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // The margin applies only to the second link, the one anchored on the scope's parent.
            top.linkTo(this@EndAlignConstraints.parent.bottom)
            start.linkTo(parent.start, margin.dp)
        }
    }
}
