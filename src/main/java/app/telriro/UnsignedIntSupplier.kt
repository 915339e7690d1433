package app.telriro

import size.NaviSizeValue
import state.ArrivalTimeScope

class UnsignedIntSupplier(
    val uiState: ArrivalTimeScope<NaviSizeValue>
) : Function0<Int> {
    /**
     * Reads the current state on each call, so no value is cached.
     */
    override operator fun invoke(): Int {
        // low 32 bits of the packed size
        return uiState.getValue().packedValue.toInt()
    }
}
