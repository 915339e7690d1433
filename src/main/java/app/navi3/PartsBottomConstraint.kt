package app.navi3

import androidx.constraintlayout.compose.Dimension
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import app.ui.SpeedBinding

/**
 * Makes an item fill the parent in both directions, keeping a right-hand gap of sideInfoSize while
 * the side info is shown.
 */
class PartsBottomConstraint(
    private val config: SpeedBinding,
    private val sideInfoShown: State<Boolean>
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parentRef = scope.parent

        scope.top.linkTo(parentRef.top)
        scope.bottom.linkTo(parentRef.bottom)
        scope.start.linkTo(parentRef.start)
        scope.end.linkTo(
            parentRef.end,
            if (sideInfoShown.value) this.config.sideInfoSize else 0.dp
        )
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
