package app.navi3

import app.ui.NaviOffsetHolder

class StoreLongValue(private val holder: NaviOffsetHolder) : (androidx.compose.ui.unit.IntSize) -> Unit {
    override fun invoke(naviSizeValue: androidx.compose.ui.unit.IntSize) {
        // Stores the packed size as is (width in the upper 32 bits, height in the lower).
        this.holder.size = (naviSizeValue.width.toLong() shl 32) or naviSizeValue.height.toLong()
    }
}
