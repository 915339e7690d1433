package app.guidance

import app.map.control.MapController
import io.reactivex.internal.observers.LambdaObserver

/**
 * All seven slots start null and are filled by their callers.
 */
class MapStateSlots(
    val mapStateController: MapController
) {
    var stateSlotB: LambdaObserver? = null
    var stateSlotC: LambdaObserver? = null
    var stateSlotD: LambdaObserver? = null
    var stateSlotE: LambdaObserver? = null
    var stateSlotF: LambdaObserver? = null
    var stateSlotG: LambdaObserver? = null
    var stateSlotH: LambdaObserver? = null

    companion object
}
