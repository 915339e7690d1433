package app.navi3

import app.ui.NaviOffsetHolder

class StoreLongValue(private val holder: NaviOffsetHolder) : (androidx.compose.ui.unit.IntSize) -> Unit {
    override fun invoke(naviSizeValue: androidx.compose.ui.unit.IntSize) {
        // Copies field a as is, without splitting it into halves.
        this.holder.size = naviSizeValue.a
    }
}
