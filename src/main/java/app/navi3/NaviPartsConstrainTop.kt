/*
 * Stretches a child vertically from the parent's top down to reference's top, and pins its end to
 * the parent's end.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

internal class NaviPartsConstrainTop(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val anchor = scope.parent
        // No link here has a margin, unlike the offset-based constrainers.
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(reference.top)
        scope.end.linkTo(anchor.end)
        // fillToConstraints makes the height span the gap between the two vertical links. The
        // width is not set here.
        scope.height = Dimension.fillToConstraints
    }
}
