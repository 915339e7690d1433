/*
 * Compose ConstraintLayout block that places the component just after another reference and aligns
 * their top edges.
 */
package app.telriro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartTopConstraint(
    val margin: Float,
    val other: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrain: ConstrainScope) {
        val startSide = constrain.start
        val otherEnd = this.other.end
        startSide.linkTo(otherEnd, this.margin.dp)
        // The top is linked without a margin, so both tops line up exactly while only the
        // horizontal link carries the gap.
        constrain.top.linkTo(this.other.top)
    }
}
