/*
 * Implements Function1<ConstrainScope, Unit>, so an instance can be passed wherever
 * ConstraintLayout expects a constrain lambda. It keeps both references for the links it makes. No
 * top link is set, so only the bottom edge fixes the element's vertical place.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// 親の左端から一つ目の基準の左端まで、下端を二つ目の基準の上端に揃える制約です。
class ConstrainBetweenLayout(
        private val constrainedLayoutReference: ConstrainedLayoutReference,
    private val constrainedLayoutReference22: ConstrainedLayoutReference,


) : Function1<ConstrainScope,
        Unit> {

        override fun invoke(p0: ConstrainScope) {
            val constraintScope11 = p0 //ConstrainScope

            constraintScope11.start.linkTo(constraintScope11.parent.start)
            constraintScope11.end.linkTo(constrainedLayoutReference.start)
            constraintScope11.bottom.linkTo(constrainedLayoutReference22.top)
            // Without this line the width would wrap its content instead of spanning the gap set
            // by the start and end links.
            constraintScope11.width = Dimension.fillToConstraints

        }
}
