package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

internal class NaviPartsConstrainChain(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val anchor = scope.parent
        // All four links have no margin; unlike NaviPartsConstrainTop, the start is also tied to
        // the parent's start.
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(reference.top)
        scope.start.linkTo(anchor.start)
        scope.end.linkTo(anchor.end)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
