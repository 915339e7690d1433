/*
 * Spans an item between the top and bottom of its scope's parent, with its start horizontalMargin
 * dp in from the parent's start.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1

class TopStartConstraints(
    private val horizontalMargin: Float,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            val parent = this.parent
            // Both the top and bottom links have no margin.
            top.linkTo(parent.top)
            // With both vertical edges linked, a shorter item is centered between them.
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start, horizontalMargin.dp)
        }
    }
}
