/*
 * Constraint block that sets a composable's bottom above a reference's top by anchorMargin dp. It
 * also insets the composable's start from the parent's start by baselineMargin dp.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class LandscapeTopConstraint(
    private val anchorMargin: Float,
    private val baselineMargin: Float,
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        bottom.linkTo(reference.top, anchorMargin.dp)
        start.linkTo(parent.start, baselineMargin.dp)
    }
}
