/*
 * Constrains a child's bottom above reference's top and its start to the parent's start. The
 * bottom margin grows by spec.expandedOffset while expanded is true.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import app.ui.NaviLayoutSpec
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function1

internal class NaviPartsConstrainAnchors(
    private val reference: ConstrainedLayoutReference,
    private val offset: Float,
    private val spec: NaviLayoutSpec,
    private val expanded: State<Boolean>
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val startAnchor = scope.bottom
        val anchor = reference.top
        // With offset 8f the margin is 8.dp when collapsed. With an expandedOffset of 4.dp it
        // becomes 12.dp when expanded, and expanded.value is read on each invoke.
        startAnchor.linkTo(anchor, offset.dp + if (expanded.value) spec.expandedOffset else 0.dp)
        scope.start.linkTo(scope.parent.start, spec.horizontalMargin)
    }
}
