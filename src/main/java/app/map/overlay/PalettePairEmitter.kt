/*
 * Emits one day/night mode and display mode pair into the owner's palette event flow.
 */
package app.map.overlay

import map.traffic.DayNightMode
import map.traffic.MapDisplayMode

class PalettePairEmitter(
    private val owner: MapController,
    private val key: DayNightMode,
    private val value: MapDisplayMode,
) {
    suspend fun emit() {
        owner._onChangePaletteEvent.emit(key to value)
    }
}
