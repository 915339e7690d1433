/*
 * Prepares a camera for grid subclasses. draw copies the caller's camera into a private one and
 * resets the copy's scale info from the tile zoom level when its mesh scale is below MIN_SCALE. It
 * then switches the copy to a perspective projection and passes it to the subclass's onDraw,
 * leaving the caller's camera untouched. destroy frees the copy.
 */
package com.sysazo.components.map3.render.ndk.gl.grid

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.GraphicContext

abstract class NTNvGridRenderer {

    private val copyCamera = NTNvProjectionCamera()

    open fun destroy() {
        copyCamera.destroy()
    }

    fun draw(graphicContext: GraphicContext, camera: NTNvProjectionCamera, useSumiden: Boolean): Boolean {
        copyCamera.set(camera)
        if (copyCamera.getMeshScale() < MIN_SCALE) {
            copyCamera.setScaleInfoByTileZoomLevel(camera.getTileZoomLevel(), MIN_SCALE)
        }
        copyCamera.setProjectionPerspective()
        return onDraw(graphicContext, copyCamera, useSumiden)
    }

    abstract fun onDraw(graphicContext: GraphicContext, camera: NTNvProjectionCamera, useSumiden: Boolean): Boolean

    external fun ndkSetBaseDatum(inst: Long, datum: Int): Boolean

    external fun ndkSetDataDatum(inst: Long, datum: Int): Boolean

    companion object {
        private const val MIN_SCALE = -1
    }
}
