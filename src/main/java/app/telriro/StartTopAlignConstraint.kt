/*
 * Constraint block that pins a composable's bottom to the parent's bottom by margin dp. Its end is
 * linked to a reference's start, placing it before that reference.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class StartTopAlignConstraint(
    private val margin: Float,
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        bottom.linkTo(parent.bottom, margin.dp)
        end.linkTo(reference.start)
    }
}
