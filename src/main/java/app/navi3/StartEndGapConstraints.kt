/*
 * Places an item below anchor, with startGap as the top margin and the width filled between the
 * parent's start and end.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * startGap goes with anchor and endGap with scope.parent, both as margins.
 */
internal class StartEndGapConstraints(
    private val startGap: Float,
    private val endGap: Float,
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, startGap.dp)
        val floatRef = scope.parent
        // endGap is the start link's margin and the end link has none, so an endGap of 16 makes
        // the item 16 dp narrower than the parent.
        scope.start.linkTo(floatRef.start, endGap.dp)
        scope.end.linkTo(floatRef.end)
        scope.width = Dimension.fillToConstraints
    }
}
