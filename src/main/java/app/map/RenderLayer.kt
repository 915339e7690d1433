/*
 * Base for layers that render into an offscreen pass and then composite the result onto the map as
 * one textured quad. onAttach builds the quad's mesh. drawFrame fills the pass's frame buffer
 * through the given lambda, then draws that buffer's colour texture with a MaterialCreator
 * material and an orthographic 2D camera. onDestroy and onUnload release the mesh, after which
 * drawFrame still renders the pass but draws nothing on screen.
 */
package app.map

import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.render.base.InputHandler
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import java.nio.ByteBuffer
import java.nio.ByteOrder
import map.render.gl.BlendFactor
import map.render.gl.BufferUtil
import map.render.gl.GraphicContext
import map.render.gl.Mesh
import map.render.gl.VertexSource
import quadetix.DrawFrameLambda

abstract class RenderLayer internal constructor(env: RenderEnvironment) : InputHandler(env) {

    /**
     * Read by MaterialCreator as the quad's alpha, so 1 draws the layer fully opaque.
     */
    var layerAlpha = 1f

    private var drawable: Mesh? = null

    override fun onAttach(graphicContext: GraphicContext?) {
        if (graphicContext == null) {
            return
        }
        // Read in pairs, the values are the unit-square corners (0,0), (0,1), (1,1) and (1,0).
        val floatArray = floatArrayOf(
            0f, 0f, 0.0f, 1.0f, 1.0f,
            1.0f, 1.0f, 0.0f
        )

        val positions = BufferUtil.makeFloatBuffer(floatArray)
        // Each corner's v equals 1 minus its y, so the texture is flipped vertically on the quad.
        val uv = BufferUtil.makeFloatBuffer(
            floatArrayOf(
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 0.0f,
                1.0f, 1.0f
            )
        )

        val renderable = graphicContext.createRenderable(4,
            VertexSource.Vec3Buffer(positions, 2, 4 * 2),
            VertexSource.Vec2Buffer(uv)
        )

        // The two triangles 0-1-2 and 0-2-3 cover the square.
        val indices = intArrayOf(0, 1, 2, 0, 2, 3)

        // 4 * 3 * 2 = 24 bytes, which holds six 4-byte ints, one for each index. Native order is
        // needed for a direct buffer handed to the graphics layer.
        val indicesBB = ByteBuffer.allocateDirect(4 * 3 * 2).apply {
            order(ByteOrder.nativeOrder())
        }
        val indicesBuffer = indicesBB.asIntBuffer()
        indicesBuffer.put(indices)
        // Rewound so the index buffer is read from the first index.
        indicesBuffer.position(0)
        val indexBuffer = graphicContext.createIndexBuffer(indicesBuffer)

        drawable = graphicContext.createMaterialInstance(renderable, indexBuffer)
    }

    internal fun drawFrame(
        graphicContext: GraphicContext,
        onDrawFrameBuffer: DrawFrameLambda,
        onCreateMaterial: MaterialCreator,
    ) {

        val offscreenPass = graphicContext.blendState

        graphicContext.runInPass(offscreenPass) {
            // Pending draws are flushed before the layer draws into the pass.
            graphicContext.flush()
            onDrawFrameBuffer(offscreenPass)
        }
        // The quad is blended with SRC_ALPHA and ONE_MINUS_SRC_ALPHA. The factors are set back to
        // ONE and ONE_MINUS_SRC_ALPHA after the draw.
        graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
        // With no mesh, only the offscreen pass is drawn.
        val drawable = drawable ?: return

        val material =
            onCreateMaterial(offscreenPass.frameBuffer.colorTexture)

        val camera: NTNvProjectionCamera = (parent as MapContext2).camera
        camera.setProjectionOrtho2D()

        val mat = graphicContext.matrix

        // The unit quad is scaled to the frame buffer's pixel size. For example, 1080×1920 spans
        // (0,0) to (1080,1920) under the 2D projection.
        mat.reset()

        val size = offscreenPass.frameBuffer
        mat.scale(
            size.width.toFloat(),
            size.height.toFloat(),
            1.0f
        )
        material.setMesh(drawable)
        material.setMatrix(graphicContext, mat, camera.getModelViewMatrix(), 
            camera.getProjectionMatrix())
        material.draw(graphicContext)

        // The material is disposed after each draw and built again on the next frame.
        material.dispose()
        graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)

    }

    override fun onDestroy() {
        // Set to null after release, so a repeated release or a later drawFrame finds no mesh.
        drawable?.release()
        drawable = null
    }

    override fun onUnload() {
        drawable?.release()
        drawable = null
    }


}
