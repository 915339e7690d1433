/*
 * Groups the line renderables, optional line collidables and markers drawn for one road impassable
 * entry, so they are released together and their callouts are shown or hidden as one unit.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

data class NTRoadImpassableItem(
        val lineRenderables: Set<NTRoadImpassableLineRenderable>,
        val lineCollidables: Set<NTRoadImpassableLineCollidable>?,
        val markers: List<NTRoadImpassableMarker>,
        var isRefresh: Boolean = false
) {

    fun dispose() {
        lineRenderables.forEach {
            it.renderable.clearMaterialInstance()
            it.renderable.dispose()
        }
        // When lineCollidables is null this step is skipped, and only renderables and markers are
        // released.
        lineCollidables?.forEach {
            it.collidable.destroy()
        }
        markers.forEach {
            it.dispose()
        }
    }

    fun setCalloutsVisible(isVisible: Boolean) {
        markers.forEach {
            it.setCalloutVisible(isVisible)
        }
    }

}
