/*
 * Places an item with its bottom margin dp above the given reference's top and its end margin dp
 * inside the scope's parent end, so margin 8 leaves 8 dp on both sides.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1

class BottomEndOffsetConstraints(
    private val margin: Float,
    private val parent: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(this@BottomEndOffsetConstraints.parent.top, margin.dp)
            end.linkTo(parent.end, margin.dp)
        }
    }
}
