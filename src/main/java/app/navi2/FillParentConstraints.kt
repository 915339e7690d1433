/*
 * Pins an item to the top of its scope's parent and stretches it across that parent's full width,
 * with no margins.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.functions.Function1

object FillParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            val parent = this.parent
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Without fillToConstraints the width would wrap content, and the start and end links
            // would only center it.
            width = Dimension.fillToConstraints
        }
    }
}
