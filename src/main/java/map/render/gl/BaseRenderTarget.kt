/*
 * Binds a render target and clears it: execute calls the subclass's bindTarget, then a ClearAction
 * clears color, depth and stencil using this target's clearColor and clearDepth.
 * DefaultRenderTarget binds framebuffer 0, the window surface, and also stores the screen size.
 * FrameBufferTarget binds the framebuffer id held by its GL3RenderTarget.
 */
package map.render.gl

import android.opengl.GLES20
import app.util4.FloatColor

sealed class BaseRenderTarget : RenderPass {
    internal abstract fun bindTarget()

    override var clearColor: FloatColor = FloatColor(-1)

    var rendering: Boolean = false

    val clearDepth: Float = 1.0f

    override fun execute() {
        val clearState = ClearAction(true, true, this)

        // If rendering is already true on entry, only the clear runs, on whatever framebuffer is
        // currently bound.
        if (rendering) {
            clearState()
            return
        }
        if (rendering.not()) {
            rendering = true
            bindTarget()
        }
        clearState()
        rendering = false
    }

    class DefaultRenderTarget internal constructor() : BaseRenderTarget() {
        internal var storedWidth = 0
        internal var storedHeight = 0

        /** The screen size the renderer sets on a surface change; the offscreen target is built from it. */
        var width: Int
            get() = storedWidth
            set(value) { storedWidth = value }
        var height: Int
            get() = storedHeight
            set(value) { storedHeight = value }

        override fun bindTarget() {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        }
    }

    class FrameBufferTarget(override val frameBuffer: GL3RenderTarget) : FrameBuffer, BaseRenderTarget() {
        override fun bindTarget() {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.frameBuffer)
        }
    }
}
