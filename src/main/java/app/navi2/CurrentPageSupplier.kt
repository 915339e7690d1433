/*
 * A Function0<Int> that reads the width from a shared MutableState<IntSize> on every call, so its
 * result follows later writes to that state.
 */
package app.navi2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

// 状態に保持されたサイズの幅を返します。
class CurrentPageSupplier(
    private val pageState: MutableState<IntSize>
) :
        Function0<Int> {
    override fun invoke(): Int {
        val navi_page_state = pageState

        return navi_page_state.value.width
    }
}
