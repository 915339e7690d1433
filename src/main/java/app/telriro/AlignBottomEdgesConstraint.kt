/*
 * Constraint block for the constraint package's scope: it links the component's start to anchor's
 * end, then its bottom to one of two references chosen by useStart.
 */
package app.telriro

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class AlignBottomEdgesConstraint(
    val anchor: ConstrainedLayoutReference,
    val margin: Float,
    val useStart: Boolean,
    val startAnchor: ConstrainedLayoutReference,
    val endAnchor: ConstrainedLayoutReference
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(constrain: ConstraintScope) {
        val startSide = constrain.start
        val anchorEnd = this.anchor.end
        // The trailing 4 is passed unchanged to both links.
        ConstraintAnchorLink.Defaults.linkTo(startSide, anchorEnd, this.margin, 4)
        val bottomSide = constrain.bottom
        // True links the bottom to startAnchor's top edge and false links it to endAnchor's bottom
        // edge. The same margin is used either way.
        if (this.useStart) {
            ConstraintDimensionLink.Defaults.linkTo(bottomSide, this.startAnchor.top, this.margin, 4)
        } else {
            ConstraintDimensionLink.Defaults.linkTo(bottomSide, this.endAnchor.bottom, this.margin, 4)
        }
    }
}
