package app.telriro

import androidx.compose.runtime.MutableState
import t3.p_2

class ScreenWidthProvider(
    private val size: MutableState<p_2>,
) : () -> Int {
    override fun invoke(): Int {
        // int型の幅: 32-63ビット目 (上位32ビット)
        val widthPixels = (size.value.a shr 32).toInt()
        return widthPixels
    }
}
