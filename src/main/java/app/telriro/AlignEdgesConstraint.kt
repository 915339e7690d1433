/*
 * Compose ConstraintLayout block that sets the start after anchor's end and the bottom on
 * startAnchor's top or endAnchor's bottom, chosen by useStart.
 */
package app.telriro

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AlignEdgesConstraint(
    val anchor: ConstrainedLayoutReference,
    val margin: Float,
    val useStart: Boolean,
    val startAnchor: ConstrainedLayoutReference,
    val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrain: ConstrainScope) {
        val startSide = constrain.start
        val anchorEnd = this.anchor.end
        // The Float margin is read as dp, so 8f gives an 8.dp gap. The same gap spaces both links.
        startSide.linkTo(anchorEnd, this.margin.dp)
        val bottomSide = constrain.bottom
        if (this.useStart) {
            bottomSide.linkTo(this.startAnchor.top, this.margin.dp)
        } else {
            bottomSide.linkTo(this.endAnchor.bottom, this.margin.dp)
        }
    }
}
