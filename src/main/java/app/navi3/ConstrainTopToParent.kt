package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopToParent(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        // Links the top to the reference's bottom rather than to the scope parent.
        constraintScope.top.linkTo(this.reference.bottom)
        constraintScope.end.linkTo(constraintScope.parent.end)
    }
}
