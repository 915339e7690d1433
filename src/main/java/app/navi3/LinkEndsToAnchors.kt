package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Links the top to the scope parent's top, but the bottom to the captured parent's top, both with zero margin.
 */
class LinkEndsToAnchors(private val parent: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val anchor = constraintScope.top
        val scopeParent = constraintScope.parent
        anchor.linkTo(scopeParent.top)
        constraintScope.bottom.linkTo(this.parent.top)
        constraintScope.end.linkTo(scopeParent.end)
        constraintScope.height = Dimension.fillToConstraints
    }
}
