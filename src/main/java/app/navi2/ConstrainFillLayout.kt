/*
 * A constrain block that keeps no reference and no state, so a single shared instance can serve
 * every layout that needs it.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// 親の左端に寄せ、上下を親いっぱいに広げる制約です。
class ConstrainFillLayout : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val constraintScope11 = scope  //ConstrainScope

        constraintScope11.start.linkTo(constraintScope11.parent.start)

        constraintScope11.top.linkTo(constraintScope11.parent.top)

        // Filling the height needs both the top and bottom links. The width still wraps because no
        // end link is set.
        constraintScope11.bottom.linkTo(constraintScope11.parent.bottom)
        // 高さを制約いっぱいに広げます。
        constraintScope11.height = Dimension.fillToConstraints


    }

    companion object {
        /**
         * This shared instance is reused, and reuse is harmless because invoke only writes links
         * into the scope it is given.
         */
        val instance = ConstrainFillLayout()
    }
}
