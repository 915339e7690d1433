/*
 * Anchors an item's bottom to the given reference's top and its start to the scope's parent start,
 * with the bottom gap switched by the visible flag.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ConditionalEndConstraints(
    private val endMargin: Float,
    private val topMargin: Float,
    private val parent: ConstrainedLayoutReference,
    private val visible: Boolean,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // With visible false the gap is 0 dp, so the item touches the reference; with visible
            // true and endMargin 12 it sits 12 dp above.
            bottom.linkTo(this@ConditionalEndConstraints.parent.top, (if (visible) endMargin else 0.0f).dp)
            start.linkTo(parent.start, topMargin.dp)
        }
    }
}
