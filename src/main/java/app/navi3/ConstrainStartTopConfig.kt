/*
 * Hangs the child above reference and ends it at other's start. The Float offsetY is converted to
 * dp for the bottom gap; spec.topOffset is used as a Dp end margin.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import app.ui.NaviLayoutSpec

class ConstrainStartTopConfig(
    private val reference: ConstrainedLayoutReference,
    private val offsetY: Float,
    private val other: ConstrainedLayoutReference,
    private val spec: NaviLayoutSpec
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(reference.top, offsetY.dp)
        // A name that suggests a vertical offset is applied to a horizontal link here, so changing
        // topOffset in the spec moves this child sideways.
        constrainScope.end.linkTo(other.start, spec.topOffset)
    }
}
