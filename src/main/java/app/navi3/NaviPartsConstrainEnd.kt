package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.functions.Function1

internal class NaviPartsConstrainEnd(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Same as NaviPartsConstrainChain, minus the top link and the width and height.
        scope.bottom.linkTo(reference.top)
        val anchor = scope.parent
        scope.start.linkTo(anchor.start)
        scope.end.linkTo(anchor.end)
    }
}
