package app.navi3

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import androidx.compose.ui.unit.IntSize

internal class NaviPartsWidthProvider(
    private val sizeState: MutableState<IntSize>
) : Function0<Int> {
    // the width is packed into the upper 32 bits of the size value
    override fun invoke(): Int = sizeState.value.width
}
