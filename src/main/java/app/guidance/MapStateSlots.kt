package app.guidance

import app.map.control.MapController
import hx.i_2

/**
 * All seven slots start null and are filled by their callers.
 */
class MapStateSlots(
    val mapStateController: MapController
) {
    var stateSlotB: i_2? = null
    var stateSlotC: i_2? = null
    var stateSlotD: i_2? = null
    var stateSlotE: i_2? = null
    var stateSlotF: i_2? = null
    var stateSlotG: i_2? = null
    var stateSlotH: i_2? = null

    companion object
}
