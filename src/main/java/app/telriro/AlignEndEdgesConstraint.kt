/*
 * Constraint block for the constraint package's scope that places the start after anchor's end and
 * sends the bottom to one of two references, selected by useStart.
 */
package app.telriro

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class AlignEndEdgesConstraint(
    val anchor: ConstrainedLayoutReference,
    val margin: Float,
    val useStart: Boolean,
    val startAnchor: ConstrainedLayoutReference,
    val endAnchor: ConstrainedLayoutReference
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(constrain: ConstraintScope) {
        val startSide = constrain.start
        val anchorEnd = this.anchor.end
        // Both links pass the same margin and the same trailing 4.
        ConstraintAnchorLink.Defaults.linkTo(startSide, anchorEnd, this.margin, 4)
        val bottomSide = constrain.bottom
        // Only one of startAnchor and endAnchor is read per call: its top when useStart is true,
        // its bottom otherwise.
        if (this.useStart) {
            ConstraintDimensionLink.Defaults.linkTo(bottomSide, this.startAnchor.top, this.margin, 4)
        } else {
            ConstraintDimensionLink.Defaults.linkTo(bottomSide, this.endAnchor.bottom, this.margin, 4)
        }
    }
}
