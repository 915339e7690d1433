/*
 * Reusable ConstraintLayout constrain block that anchors a composable to its parent's top-end
 * corner by linking its top and end edges.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstraintLambda : Function1<ConstrainScope, Unit> {
    private companion object {
        val Default = ConstraintLambda()
    }

    override fun invoke(target: ConstrainScope) {
        target.top.linkTo(target.parent.top)
        target.end.linkTo(target.parent.end)
    }
}
