/*
 * Anchors an item's bottom margin dp above the given reference's top, and its end margin dp in
 * from the end of the scope's own parent.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1

class BottomEndConstraints(
    private val margin: Float,
    private val parent: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(this@BottomEndConstraints.parent.top, margin.dp)
            // The unqualified parent here is the scope's parent, not the constructor reference.
            end.linkTo(parent.end, margin.dp)
        }
    }
}
