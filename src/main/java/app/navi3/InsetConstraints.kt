/*
 * Places an item below anchor, spaced by config.lineGap and indented from the parent's start by
 * inset dp.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import app.ui.NaviLayoutSpec

internal class InsetConstraints(
    private val inset: Float,
    private val config: NaviLayoutSpec,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // lineGap is already a Dp, unlike inset, which .dp converts.
        scope.top.linkTo(anchor.bottom, config.lineGap)
        val ref = scope.parent
        scope.start.linkTo(ref.start, inset.dp)
    }
}
