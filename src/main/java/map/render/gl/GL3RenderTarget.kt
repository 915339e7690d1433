/*
 * Builds an offscreen framebuffer whose color goes to a new texture and whose depth and stencil go
 * to one renderbuffer, and keeps their GL names so they can be freed later. The GL calls act on
 * whatever context is current on the calling thread.
 */
package map.render.gl

import android.opengl.GLES11Ext.GL_DEPTH24_STENCIL8_OES
import android.opengl.GLES20.*
import android.opengl.GLES30.GL_DEPTH_STENCIL_ATTACHMENT
import android.opengl.GLES30.GL_NONE
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Context

class GL3RenderTarget private constructor(
    val frameBuffer: Int,
    override val width: Int,
    override val height: Int,
    override val colorTexture: GlTexture,
    val depthBuffer: Int
) : RenderTarget {

    /** The depth renderbuffer's GL name, as the renderer frees it. */
    val renderbufferId: Int get() = depthBuffer

    /** The framebuffer's GL name, as the renderer frees it. */
    val framebufferId: Int get() = frameBuffer

    companion object {

        fun create(nativeGL3Context: NativeGL3Context, width: Int, height: Int): GL3RenderTarget {
            val texture = GlTexture.Factory.create(nativeGL3Context, width, height)
            val depthIds = IntArray(1)
            // One renderbuffer holds both depth and stencil, sized to match the color texture.
            glGenRenderbuffers(1, depthIds, 0)
            val depthRbo = depthIds[0]

            glBindRenderbuffer(GL_RENDERBUFFER, depthRbo)
            glRenderbufferStorage(GL_RENDERBUFFER, GL_DEPTH24_STENCIL8_OES, width, height)
            // Unbinding leaves the renderbuffer binding at zero, not at whatever was bound before
            // this call.
            glBindRenderbuffer(GL_RENDERBUFFER, GL_NONE)
            val fbos = IntArray(1)
            glGenFramebuffers(1, fbos, 0)
            val fbo = fbos[0]

            glBindFramebuffer(GL_FRAMEBUFFER, fbo)
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, texture.texturePtr, 0)
            glFramebufferRenderbuffer(GL_FRAMEBUFFER, GL_DEPTH_STENCIL_ATTACHMENT, GL_RENDERBUFFER, depthRbo)

            // Restores the default framebuffer so later drawing does not land in this target by
            // accident.
            glBindFramebuffer(GL_FRAMEBUFFER, GL_NONE)
            checkGLError()

            return GL3RenderTarget(fbo, width, height, texture, depthRbo)
        }
    }
}
