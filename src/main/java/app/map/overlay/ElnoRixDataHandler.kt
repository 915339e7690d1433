/*
 * Forwards each NTElnoRixData it is invoked with to the owner's map, which redraws it.
 */
package app.map.overlay

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData

class ElnoRixDataHandler(
    private val owner: ElnoRixLayer,
) : (NTElnoRixData) -> Unit {

    override fun invoke(spot: NTElnoRixData) {
        owner.mapContext.getNTMap().redrawElnoRix(spot)
    }
}
