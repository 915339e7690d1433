/*
 * Compose ConstraintLayout block that offsets the element from the parent's start by startMargin
 * dp and from its top by topMargin dp; end and bottom stay free.
 */
package app.navi3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class OffsetConstraints(
    private val startMargin: Float,
    private val topMargin: Float
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, startMargin.dp)
        scope.top.linkTo(scope.parent.top, topMargin.dp)
    }
}
