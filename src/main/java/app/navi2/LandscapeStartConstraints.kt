/*
 * Anchors an item's bottom to the given reference's top and its start to the scope's parent start,
 * widening the bottom gap when the visibility helper returns true.
 */
package app.navi2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviLayoutSpec

class LandscapeStartConstraints(
    private val parent: ConstrainedLayoutReference,
    private val margin: Float,
    private val spec: NaviLayoutSpec,
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // With margin 8 and spec.landscapeMargin 16, a true result gives a 24 dp gap and a
            // false one gives 8 dp.
            val endMargin =
                if (highwayNaviPortraitContentLambda10(visible)) margin + spec.landscapeMargin else margin
            bottom.linkTo(this@LandscapeStartConstraints.parent.top, endMargin.dp)
            // The start gap comes from spec.bottomSpacing rather than margin.
            start.linkTo(parent.start, spec.bottomSpacing.dp)
        }
    }
}
