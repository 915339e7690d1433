/*
 * A constrain block that places an element after a reference with a fixed gap and raises its
 * bottom above the parent's bottom by a given amount.
 */
package app.navi2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// 基準の右端の隣に置き、下端を親から指定の間隔だけ離す制約です。
class ConstrainOffsetLayout(
    private val addPoint: Float,
    private val constrainedLayoutReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constraintScope11 = scope
        // The gap from the reference's end is fixed at 4 dp.
        constraintScope11.start.linkTo(constrainedLayoutReference.end, 4.dp)
        // addPoint is read as dp. For example, 8f puts the bottom 8 dp above the parent's bottom.
        constraintScope11.bottom.linkTo(constraintScope11.parent.bottom, addPoint.dp)

    }
}
