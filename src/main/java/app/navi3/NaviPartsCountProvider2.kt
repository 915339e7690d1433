package app.navi3

/**
 * Same computation as NaviPartsPageIndexProvider, reading size.value afresh on each call.
 */
class NaviPartsCountProvider2(
        val size: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>
) : Function0<Int> {
    override fun invoke(): Int {
        // Lower 32 bits of the packed size
        return size.value.height
    }
}
