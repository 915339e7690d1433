/*
 * Stateless singleton that pins an element flush to the parent's top-end corner, with no margins.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope

object TopBoundsConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
