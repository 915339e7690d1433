/*
 * Wraps a native group of renderables, either one handed in as a handle or a water-shape
 * renderable created here from a bitmap. size and removeWaterShapeRenderable both act on the held
 * handle; removal targets the WATER_SHAPE layer by its raw value. destroy frees the handle and
 * sets it to 0.
 */
package com.sysazo.components.map3.render.ndk.vformat

import android.graphics.Bitmap

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.ndk.mapengine.NativeImageBufferTextureDescriptor

class NTNvVFormatRenderableGroup(inst: Long) {

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }

        fun createWaterShapeRenderable(bitmap: Bitmap,
                                       mesh: String,
                                       region: NTMapRegion): NTNvVFormatRenderableGroup? {
            // If the bitmap cannot be turned into a texture descriptor, no group is made and null
            // is returned.
            val nativeBitmapRef = NativeImageBufferTextureDescriptor.createWithBitmap(bitmap)
                    ?: return null
            val result = NTNvVFormatRenderableGroup(nativeBitmapRef, mesh, region)
            // The descriptor is released once the constructor has passed its handle to native
            // code, and the group keeps only the handle that came back.
            nativeBitmapRef.release()
            return result
        }
    }

    var instance: Long = inst
        private set

    val size get() = ndkGetSize(instance)

    private constructor(textureDescriptor: NativeImageBufferTextureDescriptor, mesh: String, region: NTMapRegion) : this(0) {
        instance = ndkCreateWaterShapeRenderable(textureDescriptor.instance, mesh, region.region)
    }

    fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }

    fun removeWaterShapeRenderable() {
        ndkRemoveRenderable(instance, NTNvVFormatRenderer.RenderLayer.WATER_SHAPE.rawValue)
    }

    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkGetSize(inst: Long): Int
    private external fun ndkCreateWaterShapeRenderable(textureDescriptorRef: Long, mesh: String, region: String): Long
    private external fun ndkRemoveRenderable(inst: Long, layer: Int): Boolean
}
