/*
 * Places a composable between the parent's top and bottomRef's top, and horizontally from the
 * parent's start to endRef's start. For example, margin 12 leaves 12 dp after the parent's start
 * and 12 dp before endRef.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/**
 * Same body as ConstrainStartLambda; both vertical links have no margin.
 */
class ConstrainEndLambda(
    private val margin: Float,
    private val bottomRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(`$this$constrainAs`: ConstrainScope) {
        val top = `$this$constrainAs`.top
        val parent = `$this$constrainAs`.parent
        top.linkTo(parent.top)
        `$this$constrainAs`.bottom.linkTo(bottomRef.top)
        val start = `$this$constrainAs`.start
        start.linkTo(parent.start, margin.dp)
        `$this$constrainAs`.end.linkTo(endRef.start, margin.dp)
    }
}
