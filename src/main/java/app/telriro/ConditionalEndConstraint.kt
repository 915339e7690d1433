/*
 * Constraint block that pins a composable to the parent's top and chooses its end link with a
 * flag.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConditionalEndConstraint(
    private val margin: Float,
    private val useFirst: Boolean,
    private val firstReference: ConstrainedLayoutReference,
    private val secondReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        top.linkTo(parent.top, margin.dp)
        // The same margin, read as dp, applies to both links. For example, margin 8f with useFirst
        // true sets the top 8.dp below the parent and the end 8.dp before firstReference's start.
        // With useFirst false, the end sits 8.dp inside secondReference's end.
        if (useFirst) {
            end.linkTo(firstReference.start, margin.dp)
        } else {
            end.linkTo(secondReference.end, margin.dp)
        }
    }
}
