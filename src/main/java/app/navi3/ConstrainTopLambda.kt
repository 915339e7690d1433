/*
 * Although it is named for the top, this lambda links the composable's bottom to the parent's
 * bottom with margin dp, its start to the parent's start and its end to endRef's start. For
 * example, margin 4 gives a 4 dp gap at the bottom.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/**
 * Same body as ConstrainBottomLambda; margin reaches only the vertical link.
 */
class ConstrainTopLambda(
    private val margin: Float,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(`$this$constrainAs`: ConstrainScope) {
        val bottom = `$this$constrainAs`.bottom
        val parent = `$this$constrainAs`.parent
        bottom.linkTo(parent.bottom, margin.dp)
        `$this$constrainAs`.start.linkTo(parent.start)
        `$this$constrainAs`.end.linkTo(endRef.start)
    }
}
