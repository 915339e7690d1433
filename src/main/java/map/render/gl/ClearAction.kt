/*
 * Clears the currently bound framebuffer when invoked, taking the clear color and depth from the
 * target for the enabled buffers, always clearing stencil to 0, then checking for a GL error.
 */
package map.render.gl

import android.opengl.GLES20

internal class ClearAction(
    private val clearColorEnabled: Boolean,
    private val clearDepthEnabled: Boolean,
    private val target: BaseRenderTarget,
) : () -> Unit {
    override fun invoke() {
        var bit = 0

        if (clearColorEnabled) {
            val (r, g, b, a) = target.clearColor.rgba
            GLES20.glClearColor(r, g, b, a)
            bit += GLES20.GL_COLOR_BUFFER_BIT
        }

        if (clearDepthEnabled) {
            GLES20.glClearDepthf(target.clearDepth)
            bit += GLES20.GL_DEPTH_BUFFER_BIT
        }

        GLES20.glClearStencil(0)
        bit += GLES20.GL_STENCIL_BUFFER_BIT

        GLES20.glClear(bit)
        checkGLError()
    }
}
