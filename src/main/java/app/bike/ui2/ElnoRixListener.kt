/*
 * Passes each NTElnoRixData it receives to the controller's map, which redraws that spot.
 */
package app.bike.ui2

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData

class ElnoRixListener(
    private val controller: ElnoRixMarkerController
) : (NTElnoRixData) -> Unit {
    override fun invoke(spot: NTElnoRixData) {
        controller.ntMap.redrawElnoRix(spot)
    }
}
