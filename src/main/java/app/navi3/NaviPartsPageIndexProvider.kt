package app.navi3

/**
 * Re-reads size.value on every call instead of capturing it once.
 */
class NaviPartsPageIndexProvider(
    val size: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>
) : Function0<Int> {
    override fun invoke(): Int {
        // Lower 32 bits of the packed size
        return size.value.height
    }
}
