package app.telriro

import size.NaviSizeValue
import state.ArrivalTimeScope

class ColorIntSupplier(
    val uiState: ArrivalTimeScope<NaviSizeValue>
) : Function0<Int> {
    /**
     * Each call reads the latest value; nothing is stored between calls.
     */
    override operator fun invoke(): Int {
        // low 32 bits of the packed size
        return uiState.getValue().packedValue.toInt()
    }
}
