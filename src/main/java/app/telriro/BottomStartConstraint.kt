/*
 * Compose ConstraintLayout block that pins the component to the parent's end and top edges with
 * two dp margins.
 */
package app.telriro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class BottomStartConstraint(
    val startMargin: Float,
    val bottomMargin: Float
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrain: ConstrainScope) {
        val endSide = constrain.end
        val parent = constrain.parent
        val parentEnd = parent.end
        // startMargin spaces the end link and bottomMargin spaces the top link, each read as dp.
        endSide.linkTo(parentEnd, this.startMargin.dp)
        val topSide = constrain.top
        val parentTop = parent.top
        topSide.linkTo(parentTop, this.bottomMargin.dp)
    }
}
