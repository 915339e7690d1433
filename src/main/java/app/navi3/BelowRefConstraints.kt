package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Like ChainedRefConstraints plus a bottom link, and it fills the height as well as the width.
 */
internal class BelowRefConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
        val floatRef = scope.parent
        scope.bottom.linkTo(floatRef.bottom)
        scope.start.linkTo(floatRef.start)
        scope.end.linkTo(floatRef.end)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
