package app.navi3

/**
 * For a packed value of 0x0000000500000007, invoke returns 7.
 */
class ReadScrollOffset(private val state: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>) : () -> Int {
    override fun invoke(): Int {
        // Lower 32 bits of the packed value
        return this.state.value.height
    }
}
