/*
 * Collects overlays evicted from the location cache into the owner's leavedValues, whose textures
 * onDraw then releases.
 */
package mapoverlay

import app.map.overlay3.TextOverlay
import maps.util.CapacityLruCache

internal class LeavedEntryListener(private val owner: LocationMeshOverlay) :
    CapacityLruCache.EvictionListener<String, TextOverlay> {

    override fun onLeavedEntry(entry: MutableMap.MutableEntry<String, TextOverlay>) {
        owner.leavedValues.add(entry.value)
    }
}
