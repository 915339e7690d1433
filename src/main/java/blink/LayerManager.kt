package blink

import app.map.view.MapContext2

/**
 * The GL layers a renderer keeps beside the context's own handlers, each with a priority: the
 * renderer brings them up to the camera every frame, the lowest priority first.
 */
class LayerManager {

    private class Entry(val layer: GLLayer, val priority: Int)

    private val entries = ArrayList<Entry>()

    @Synchronized
    fun addLayer(layer: GLLayer, priority: Int) {
        var index = entries.size
        while (index > 0 && entries[index - 1].priority > priority) {
            index--
        }
        entries.add(index, Entry(layer, priority))
    }

    @Synchronized
    fun removeLayer(layer: GLLayer) {
        entries.removeAll { it.layer === layer }
    }

    fun updateCamera(mapContext: MapContext2) {
        val layers = synchronized(this) { entries.map { it.layer } }
        for (layer in layers) {
            layer.updateCamera(mapContext)
        }
    }

    fun onDestroy() {
        val layers = synchronized(this) { entries.map { it.layer } }
        for (layer in layers) {
            layer.onDestroy()
        }
    }
}
