/*
 * Groups renderables and collidables for release together; dispose clears each material, releases
 * each renderable, then destroys each collidable.
 */
package com.sysazo.components.map3.render.manager.lannono

internal data class NTLannoNoItem(
    val renderables: List<NTLannoNoRenderable>,
    val collidables: List<NTLannoNoCollidable>
) {

    fun dispose() {
        renderables.forEach {
            it.renderable.clearMaterialInstance()
            it.renderable.release()
        }
        collidables.forEach { it.collidable.destroy() }
    }
}
