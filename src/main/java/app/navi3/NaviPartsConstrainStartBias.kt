/*
 * Places a child so its bottom sits topOffset dp above reference's top and its end sits endOffset
 * dp inside the parent's end.
 */
package app.navi3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1

internal class NaviPartsConstrainStartBias(
    private val topOffset: Float,
    private val endOffset: Float,
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Identical to NaviPartsConstrainStartOffset; topOffset and endOffset are applied
        // unchanged as margins.
        scope.bottom.linkTo(reference.top, topOffset.dp)
        // No start or top link is set, so only this end link fixes the horizontal position.
        scope.end.linkTo(scope.parent.end, endOffset.dp)
    }
}
