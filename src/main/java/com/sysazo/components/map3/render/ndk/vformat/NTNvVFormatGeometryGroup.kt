/*
 * Wraps a native geometry group that this class has no method to free. The companion initializer
 * loads NvShared and then NvRenderer before any native method is bound. The group's geometry can
 * be built into a renderable group using both palette handles, or its water geometry can be drawn
 * directly onto a canvas.
 */
package com.sysazo.components.map3.render.ndk.vformat

import com.sysazo.components.map3.render.ndk.canvas.NTNvDrawCanvas
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteExtension

class NTNvVFormatGeometryGroup(val instance: Long) {

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }

    fun buildRenderableAll(palette: INTNvPalette, paletteExtension: NTNvPaletteExtension) : NTNvVFormatRenderableGroup? {
        val result = ndkBuildRenderableAll(instance, palette.native, paletteExtension.instance)
        // A zero handle from native code means nothing was built, and it is reported as null.
        if (result == 0L) {
            return null
        }
        return NTNvVFormatRenderableGroup(result)
    }

    fun drawWaterToCanvas(canvas: NTNvDrawCanvas, width: Int, height: Int, palette: INTNvPalette) {
        ndkDrawWaterToCanvas(instance, canvas.native, width, height, palette.native)
    }

    fun hasWaterGeometry(): Boolean = ndkHasWaterGeometry(instance)

    private external fun ndkBuildRenderableAll(inst: Long, palette: Long, paletteExtensionRef: Long): Long
    private external fun ndkDrawWaterToCanvas(inst: Long, canvas: Long, width: Int, height: Int, palette: Long): Boolean
    private external fun ndkHasWaterGeometry(inst: Long): Boolean
}
