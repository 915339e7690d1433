package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * Only offset varies; the two other links have no margin.
 */
internal class FloatOffsetConstraints(
    private val offset: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val floatRef = scope.parent
        scope.top.linkTo(floatRef.top)
        scope.bottom.linkTo(floatRef.bottom)
        scope.start.linkTo(floatRef.start, offset.dp)
    }
}
