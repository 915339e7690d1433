package app.guidance.nav

import app.guidepoint.CurrentLocation

/**
 * Consumers of the map's value streams for the HUD, chosen by kind.
 * Kind 0: the rider's position. It becomes the controller's navigationInfo, the position whose
 * speed the periodic speed-only command sends (the loop itself starts on connection).
 */
class HudValueConsumer(private val owner: HudController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.navigationInfo = value as CurrentLocation?
        }
    }
}
