/*
 * Size callback that stores a laid-out IntSize in holder.startOffset as one packed Long.
 */
package app.navi2

import app.ui.NaviOffsetHolder
import androidx.compose.ui.unit.IntSize

class SetStartOffsetLambda(
    val holder: NaviOffsetHolder
) : (IntSize) -> Unit {
    override fun invoke(value: IntSize) {
        // Width 2 and height 3 pack to (2 shl 32) or 3, which is 8589934595.
        holder.startOffset = (value.width.toLong() shl 32) or value.height.toLong()
    }
}
