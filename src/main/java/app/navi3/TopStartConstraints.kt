package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * gap is the top margin; the end link has none.
 */
internal class TopStartConstraints(
    private val gap: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val floatRef = scope.parent
        scope.top.linkTo(floatRef.top, gap.dp)
        scope.end.linkTo(floatRef.end)
    }
}
