/*
 * Pins an item to the parent's top, bottom and end and stretches its height; the start edge is
 * left free, so the width comes from the content.
 */
package app.navi3

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope

object PartsCenterConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parentRef = scope.parent

        scope.top.linkTo(parentRef.top)
        scope.bottom.linkTo(parentRef.bottom)
        scope.end.linkTo(parentRef.end)
        scope.height = Dimension.fillToConstraints
    }
}
