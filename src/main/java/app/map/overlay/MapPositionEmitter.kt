/*
 * Emits one captured map position into the owner's position event flow; emitting a null position
 * throws.
 */
package app.map.overlay

import app.util4.MapPosition

class MapPositionEmitter(
    private val owner: MapController,
    private val event: MapPosition?,
) {
    suspend fun emit() {
        owner._onChangeMapPositionEvent.emit(event!!)
    }
}
