/*
 * Constraint block that pins a composable to the parent's top by firstMargin dp and to the
 * parent's start by secondMargin dp.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class NaviBottomConstraint(
    private val firstMargin: Float,
    private val secondMargin: Float,
    private val reference: ConstrainedLayoutReference,
    private val compact: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        top.linkTo(parent.top, firstMargin.dp)
        start.linkTo(parent.start, secondMargin.dp)
        // When not compact, the end stretches to the reference's start, spaced by contentSpacing
        // dp, and the width fills that span. When compact, no end link or width is set.
        if (!compact) {
            end.linkTo(reference.start, contentSpacing.dp)
            width = Dimension.fillToConstraints
        }
    }
}
