package app.navi3

import app.ui.NaviOffsetHolder

class StoreLongValue(private val holder: NaviOffsetHolder) : (t3.p_2) -> Unit {
    override fun invoke(naviSizeValue: t3.p_2) {
        // Copies field a as is, without splitting it into halves.
        this.holder.size = naviSizeValue.a
    }
}
