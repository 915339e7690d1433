/*
 * Offsets an item from the top and start of its scope's parent by two fixed dp values.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1

class OffsetStartTopConstraints(
    private val startOffset: Float,
    private val topOffset: Float,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            val parent = this.parent
            // startOffset feeds the top link and topOffset the start link, so values 4 and 10 put
            // the item 4 dp down and 10 dp in.
            top.linkTo(parent.top, startOffset.dp)
            start.linkTo(parent.start, topOffset.dp)
        }
    }
}
