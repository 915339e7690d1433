/*
 * A Function1<ConstrainScope, Unit> constrain block that spans the element from the parent's start
 * to a reference's start and anchors its bottom to the parent.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// 親の左端から基準の左端までの幅で、下端を親に揃える制約です。
class ConstrainEndLayout(
    private val constraintLayoutReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constraintScope11 = scope
        // This is a local alias of the stored reference, and the end link below uses it.
        val constrainedLayoutReference = constraintLayoutReference

        constraintScope11.start.linkTo(constraintScope11.parent.start)

        constraintScope11.end.linkTo(constrainedLayoutReference.start)

        // No top link is set, so the height stays at the element's own size and only the bottom
        // fixes its vertical place.
        constraintScope11.bottom.linkTo(constraintScope11.parent.bottom)
        // 幅を制約いっぱいに広げます。
        constraintScope11.width = Dimension.fillToConstraints
    }
}
