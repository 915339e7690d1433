package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/**
 * anchor and margin are fixed at construction. Only the last link uses them.
 */
internal class MarginRefConstraints(
    private val margin: Float,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val floatRef = scope.parent
        scope.top.linkTo(floatRef.top)
        scope.bottom.linkTo(floatRef.bottom)
        scope.start.linkTo(anchor.end, margin.dp)
    }
}
