package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Captures nothing; identical body to ConstrainCenterLambda, including the height that fills the constraints.
 */
object ConstrainCenterChainLambda : (ConstrainScope) -> Unit {
    override fun invoke(`$this$constrainAs`: ConstrainScope) {
        val top = `$this$constrainAs`.top
        val parent = `$this$constrainAs`.parent
        top.linkTo(parent.top)
        `$this$constrainAs`.bottom.linkTo(parent.bottom)
        `$this$constrainAs`.end.linkTo(parent.end)
        `$this$constrainAs`.height = Dimension.fillToConstraints
    }
}
