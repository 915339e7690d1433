package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1

internal class NaviPartsConstrainBottom(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Unlike the other constrainers, the top is tied to reference's bottom rather than to an anchor
        // of scope.parent.
        scope.top.linkTo(reference.bottom)
        val anchor = scope.start
        val anchorRef = scope.parent
        anchor.linkTo(anchorRef.start)
        scope.end.linkTo(anchorRef.end)
        scope.width = Dimension.fillToConstraints
    }
}
