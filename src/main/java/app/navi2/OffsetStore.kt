/*
 * Stores each measured size in the holder as one packed Long.
 */
package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviOffsetHolder

class OffsetStore(
    private val holder: NaviOffsetHolder,
) : Function1<androidx.compose.ui.unit.IntSize, Unit> {
    override fun invoke(size: androidx.compose.ui.unit.IntSize) {
        // Width goes into the high 32 bits and height into the low, so 100 by 50 is stored as
        // 429496729650.
        holder.offset = (size.width.toLong() shl 32) or size.height.toLong()
    }
}
