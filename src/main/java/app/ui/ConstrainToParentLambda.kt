/*
 * Constraint block for a constrainAs call that puts the view in a packed chain, starts it at the
 * anchor's start edge, ends it at the parent's end and pins it to the parent's top.
 */
package app.ui

import z3.ChainParams
import z3.ChainStyle
import z3.ConstrainedLayoutReference
import z3.ConstraintScope

class ConstrainToParentLambda(val anchorRef: ConstrainedLayoutReference) : (ConstraintScope) -> Unit {
    override fun invoke(`$this$constrainAs`: ConstraintScope) {
        `$this$constrainAs`.setChainParams(ChainParams(ChainStyle.Packed))
        `$this$constrainAs`.start.linkTo(this.anchorRef.start)
        `$this$constrainAs`.end.linkTo(`$this$constrainAs`.parent.end)
        `$this$constrainAs`.top.linkTo(`$this$constrainAs`.parent.top)
    }
}
