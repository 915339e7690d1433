/*
 * Binds a Renderable, under a string key, to the material key it draws with, and applies the
 * matching material from the manager on the first prepareRender call.
 */
package com.sysazo.components.map3.render.manager.lannono

import com.sysazo.components.map3.render.manager.lannono.NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey
import map.render.gl.Renderable

data class NTLannoNoRenderable(
    val key: String,
    val renderable: Renderable,
    val materialKey: NTLannoNoMaterialKey
) {
    /**
     * This flag is not a constructor property, so data-class equals and copy ignore it, and a copy
     * starts out needing preparation again.
     */
    private var isNeedPrepareRender = true

    fun prepareRender(materialManager: NTLannoNoMaterialInstanceManager) {
        if (!isNeedPrepareRender) return
        // A null material, such as one for a Solid key with zero width, clears any instance the
        // renderable already holds.
        materialManager.getMaterial(materialKey)?.let { renderable.setMaterialInstance(it) }
            ?: renderable.clearMaterialInstance()
        isNeedPrepareRender = false
    }
}
