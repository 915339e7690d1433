package app.navi3

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Holds no state, so one shared object serves every caller; it links only the top and the end.
 */
object NaviPartsConstraintsCenter : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
