/*
 * Width supplier that returns the width held in a shared MutableState<IntSize> whenever it is
 * called.
 */
package app.telriro

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class ViewportWidthProvider(
    private val size: MutableState<IntSize>,
) : () -> Int {
    override fun invoke(): Int {
        // int型の幅: 32-63ビット目 (上位32ビット)
        return size.value.width
    }
}
