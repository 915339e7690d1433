/*
 * A Function1<ConstrainScope, Unit> constrain block that fixes all four edges: start, top and
 * bottom to the parent, and end to the given reference.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// 親の左端から基準の左端まで、上下は親いっぱいに広げる制約です。
class ConstrainCenterLayout(
    private val constraintLayoutReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constraintScope11 = scope
        // Both horizontal ends are linked, so the fillToConstraints width below spans from the
        // parent's start to the reference's start.
        constraintScope11.start.linkTo(constraintScope11.parent.start)
        constraintScope11.end.linkTo(constraintLayoutReference.start)
        constraintScope11.top.linkTo(constraintScope11.parent.top)
        constraintScope11.bottom.linkTo(constraintScope11.parent.bottom)
        // 幅と高さを制約いっぱいに広げます。
        constraintScope11.width = Dimension.fillToConstraints
        // The height fills the space between the parent's top and bottom because both vertical
        // links are set above.
        constraintScope11.height = Dimension.fillToConstraints
    }
}
