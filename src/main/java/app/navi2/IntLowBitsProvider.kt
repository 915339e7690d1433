package app.navi2

import kotlin.jvm.functions.Function0

class IntLowBitsProvider(
    private val size: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>,
) : Function0<Int> {
    // Low 32 bits of the packed value
    override fun invoke(): Int = size.value.height
}
