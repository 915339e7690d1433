/*
 * Wraps an OpenGL ES 2D texture in a native texture object. The factory either allocates the GL
 * texture itself, applies the options and uploads a bitmap before wrapping the id, or asks the
 * native context for an empty texture. The allocated size comes from the native object, while
 * imageWidth and imageHeight track the bitmap last uploaded, which may be smaller. upload rewrites
 * the texture from its origin through texturePtr, and dispose releases the native object.
 */
package map.render.gl

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Context
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Texture2D
import com.sysazo.components.map3.render.ndk.mapengine.NativeITexture2D

class GlTexture private constructor(
    private val nativeTexture: NativeGL3Texture2D,
    override val options: Texture.TextureOptions,
) : Texture {
    override val texWidth: Int = nativeTexture.texWidth
    override val texHeight: Int = nativeTexture.texHeight
    override var imageWidth: Int = texWidth
    override var imageHeight: Int = texHeight
    internal val texturePtr: Int = nativeTexture.texturePtr

    companion object Factory {
        fun create(
            nativeGL3Context: NativeGL3Context,
            bitmap: Bitmap,
            textureOptions: Texture.TextureOptions,
        ): GlTexture {
            // One texture name is generated and bound on unit 0, so the following parameter and
            // image calls apply to it.
            val textureIds = IntArray(1)
            GLES20.glGenTextures(1, textureIds, 0)
            val textureId = textureIds[0]
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, textureOptions.wrapS.toGLInt())
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, textureOptions.wrapT.toGLInt())
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, textureOptions.minFilter.toGLInt())
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, textureOptions.magFilter.toGLInt())
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            // Unbinding leaves unit 0 free, so later GL calls cannot change this texture by
            // accident.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            checkGLError()
            // The native wrapper is given the bitmap's size, so texWidth and texHeight equal it.
            val nativeTexture = nativeGL3Context.wrapTexture2D(textureId, bitmap.width, bitmap.height, textureOptions)
            return GlTexture(nativeTexture, textureOptions)
        }

        fun create(
            nativeGL3Context: NativeGL3Context,
            width: Int,
            height: Int,
            textureOptions: Texture.TextureOptions = Texture.TextureOptions(),
        ): GlTexture {
            val nativeTexture = nativeGL3Context.createEmptyTexture(width, height, textureOptions)
            return GlTexture(nativeTexture, textureOptions)
        }

        fun createFrom(
            nativeGL3Context: NativeGL3Context,
            bitmap: Bitmap,
            textureOptions: Texture.TextureOptions = Texture.TextureOptions(),
        ): GlTexture {
            return create(nativeGL3Context, bitmap, textureOptions)
        }
    }

    override fun upload(graphicContext: GraphicContext, bitmap: Bitmap): Boolean {
        // Succeeds only when the bitmap fits. With a 256x256 texture, a 200x100 bitmap is written
        // at the origin and imageWidth becomes 200, while a 300-wide bitmap returns false and
        // leaves all state as it was.
        if (texWidth >= bitmap.width && texHeight >= bitmap.height) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturePtr)
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            imageWidth = bitmap.width
            imageHeight = bitmap.height
            checkGLError()
            return true
        }
        return false
    }

    override val native: NativeITexture2D
        get() = nativeTexture

    override fun dispose() {
        nativeTexture.release()
    }
}
