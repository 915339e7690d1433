package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * Same first three links as MarginRefConstraints, plus a margin on the end link and a width
 * that fills the constraints.
 */
internal class ChainedMarginConstraints(
    private val margin: Float,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val floatRef = scope.parent
        scope.top.linkTo(floatRef.top)
        scope.bottom.linkTo(floatRef.bottom)
        scope.start.linkTo(anchor.end, margin.dp)
        scope.end.linkTo(floatRef.end, margin.dp)
        scope.width = Dimension.fillToConstraints
    }
}
