/*
 * Constraint block that aligns a composable's bottom with a reference's bottom and centers it
 * horizontally in the parent.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ParentStartBarrierConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        bottom.linkTo(reference.bottom)
        centerHorizontallyTo(parent)
    }
}
