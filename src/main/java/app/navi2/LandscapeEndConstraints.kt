/*
 * Anchors an item's bottom to the given reference's top and its end to the scope's parent end,
 * taking the bottom gap from the visibility state each time it runs.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviLayoutSpec

class LandscapeEndConstraints(
    private val parent: ConstrainedLayoutReference,
    private val margin: Float,
    private val spec: NaviLayoutSpec,
    private val bottomMargin: Float,
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // When the helper returns true for visible the gap is margin, otherwise
            // spec.endOffset; because the state is read inside invoke, each constraint pass sees
            // its current value.
            val endMargin =
                if (highwayNaviLandscapeContentLambda62(visible)) margin else spec.endOffset
            bottom.linkTo(this@LandscapeEndConstraints.parent.top, endMargin.dp)
            // bottomMargin sets the end gap against the scope's parent end.
            end.linkTo(parent.end, bottomMargin.dp)
        }
    }
}
