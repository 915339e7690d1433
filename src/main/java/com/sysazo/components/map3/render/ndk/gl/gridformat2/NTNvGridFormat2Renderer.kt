/*
 * Base class for grid-format renderers. draw loads the given camera into a private copyCamera,
 * switches copyCamera to perspective projection and hands it to the subclass's onDraw, returning
 * its result.
 */
package com.sysazo.components.map3.render.ndk.gl.gridformat2

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

import map.render.gl.GraphicContext

abstract class NTNvGridFormat2Renderer {

    private val copyCamera = NTNvProjectionCamera()

    /**
     * Releases copyCamera, which this class creates and owns.
     */
    open fun destroy() {
        copyCamera.destroy()
    }

    fun draw(
        graphicContext: GraphicContext,
        camera: NTNvProjectionCamera,
        useSumiden: Boolean,
        isSimple: Boolean
    ): Boolean {
        // The projection change below is applied to copyCamera, and onDraw receives copyCamera
        // rather than the camera that was passed in.
        copyCamera.set(camera)
        copyCamera.setProjectionPerspective()
        return onDraw(graphicContext, copyCamera, useSumiden, isSimple)
    }

    abstract fun onDraw(
        graphicContext: GraphicContext,
        camera: NTNvProjectionCamera,
        useSumiden: Boolean,
        isSimple: Boolean
    ): Boolean

    external fun ndkSetBaseDatum(inst: Long, datum: Int): Boolean

    external fun ndkSetDataDatum(inst: Long, datum: Int): Boolean
}
