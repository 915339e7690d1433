/*
 * Constraint block for a ConstraintLayout child that pins its top, bottom and end to the parent
 * and leaves start unlinked.
 */
package app.navi

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object CenterConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val guideline = scope.parent
        scope.top.linkTo(guideline.top)
        scope.bottom.linkTo(guideline.bottom)
        scope.end.linkTo(guideline.end)
        // Stretches the height between the parent's top and bottom.
        scope.height = Dimension.fillToConstraints
    }
}
