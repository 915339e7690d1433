package elnorix

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData

/**
 * Told by the map spot label renderer when a spot's label image has finished loading, so the spot
 * can be drawn again with it.
 */
interface ElnoRixListener {
    fun onCompleteLoadImage(spot: NTElnoRixData)
}
