/*
 * Places a bar of fixed height, spacing dp, that spans the scope's full width. It sits vertically
 * between the bottom of the separate reference parent and the given anchor.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class NaviPartsAnchorConstraints(
    val parent: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val spacing: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // linkTo with a top and a bottom anchor centres the element between them. The height is
        // fixed, so a larger gap leaves equal space above and below it.
        constrainAs.linkTo(parent.bottom, anchor)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
        // spacing feeds only the height; the width fills the constraints.
        constrainAs.height = Dimension.value(spacing.dp)
    }
}
