/*
 * Pins a child to the parent's top-end corner, inset by spec.verticalMargin from the top and by
 * spec.horizontalMargin from the end.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import app.ui.NaviLayoutSpec
import kotlin.jvm.functions.Function1

internal class NaviPartsConstrainOffsets(
    private val spec: NaviLayoutSpec
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val anchor = scope.parent
        scope.top.linkTo(anchor.top, spec.verticalMargin)
        scope.end.linkTo(anchor.end, spec.horizontalMargin)
    }
}
