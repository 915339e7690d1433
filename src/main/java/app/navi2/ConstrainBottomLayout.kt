/*
 * A Function1<ConstrainScope, Unit> constrain block that holds one reference and links the
 * element's end to that reference's start.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// 基準の左端まで、上下を親に揃える制約です。
class ConstrainBottomLayout(
                            private val constrainedLayoutReference: ConstrainedLayoutReference,
                           ) :
        Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constraintScope11 = scope  //ConstrainScope

        constraintScope11.end.linkTo(constrainedLayoutReference.start)
        // Top and bottom both link to the parent and the height is left unset, so the element is
        // centered vertically in the parent.
        constraintScope11.top.linkTo(constraintScope11.parent.top)
        constraintScope11.bottom.linkTo(constraintScope11.parent.bottom)

    }
}
