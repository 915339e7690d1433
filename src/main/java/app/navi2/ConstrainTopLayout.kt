/*
 * A constrain block that holds one reference. It sets no start or top link, so the element's width
 * and height stay at its own size.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// 基準の左端まで、下端を親に揃える制約です。
class ConstrainTopLayout(
                         private val constrainedLayoutReference: ConstrainedLayoutReference,
                        ) :
        Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constraintScope11 = scope  //ConstrainScope

        constraintScope11.end.linkTo(constrainedLayoutReference.start)
        // Only the bottom is anchored vertically, so the element sits flush with the parent's
        // bottom.
        constraintScope11.bottom.linkTo(constraintScope11.parent.bottom)


    }
}
