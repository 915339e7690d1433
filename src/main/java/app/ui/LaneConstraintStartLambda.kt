/*
 * Constrains a wrap-content element to sit between the parent's start and the start edge of
 * parentAnchor. Its top is matched to topAnchor's top and its bottom to bottomAnchor's bottom.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LaneConstraintStartLambda(
    private val parentAnchor: ConstrainedLayoutReference,
    private val topAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // preferredWrapContent sizes to content but still lets the start and end links shrink the
        // element when space is short.
        constrainAs.width = Dimension.preferredWrapContent
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(parentAnchor.start)
        constrainAs.top.linkTo(topAnchor.top)
        constrainAs.bottom.linkTo(bottomAnchor.bottom)
    }
}
