/*
 * Stateless constraint block that pins a composable to the parent's top-end corner.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
}
