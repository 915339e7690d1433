/*
 * Pins a composable's top and bottom to the parent's and its end to the parent's end, with a
 * height that stretches between them; it captures nothing, so one instance serves every call.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainCenterLambda : (ConstrainScope) -> Unit {
    override fun invoke(`$this$constrainAs`: ConstrainScope) {
        val top = `$this$constrainAs`.top
        val parent = `$this$constrainAs`.parent
        top.linkTo(parent.top)
        `$this$constrainAs`.bottom.linkTo(parent.bottom)
        `$this$constrainAs`.end.linkTo(parent.end)
        `$this$constrainAs`.height = Dimension.fillToConstraints
    }
}
