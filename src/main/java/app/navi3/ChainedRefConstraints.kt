/*
 * Places an item directly under anchor, with its width stretched between the parent's start and
 * end edges.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Same calls as StartEndGapConstraints but with no margins.
 */
internal class ChainedRefConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
        val floatRef = scope.parent
        scope.start.linkTo(floatRef.start)
        scope.end.linkTo(floatRef.end)
        // With no bottom link, only the width fills, and the height stays at the content's own
        // measure.
        scope.width = Dimension.fillToConstraints
    }
}
