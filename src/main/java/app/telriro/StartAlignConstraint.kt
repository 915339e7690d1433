/*
 * Constraint block that hangs a composable below a reference by margin dp. Because it links to
 * both parent edges, it is centered horizontally between the parent's start and end.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class StartAlignConstraint(
    private val margin: Float,
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        top.linkTo(reference.bottom, margin.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
