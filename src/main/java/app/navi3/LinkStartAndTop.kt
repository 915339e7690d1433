package app.navi3

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Same top and end links as LinkEndsToAnchors, without the bottom link or the height.
 */
object LinkStartAndTop : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val anchor = constraintScope.top
        val scopeParent = constraintScope.parent
        anchor.linkTo(scopeParent.top)
        constraintScope.end.linkTo(scopeParent.end)
    }
}
