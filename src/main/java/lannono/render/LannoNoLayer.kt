/*
 * Draws every renderable in the set into an offscreen scene target. A horizontal pass of the
 * context's texture shader then copies that target into an overlay target, and a vertical pass
 * draws the overlay onto the current output at 0.6 alpha. Both targets are sized to the client
 * area and recreated when it changes. The targets and the material manager are dropped on unload
 * and rebuilt on the next draw. The layer takes no input, and renderables are added to the public
 * set and removed through clearCache, under the lock onDraw holds.
 */
package lannono.render

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import app.util4.FloatColor
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoMaterialInstanceManager
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoRenderable
import map.render.gl.BaseRenderTarget
import map.render.gl.BlendFactor
import map.render.gl.BufferUtil
import map.render.gl.FrameBuffer
import map.render.gl.GraphicContext
import map.render.gl.LockedCollider
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import map.render.gl.PrimitiveMode
import map.render.gl.RenderTarget
import map.render.gl.VertexSource
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class LannoNoLayer(mapContext: MapContext2?) : InputHandler(mapContext) {

    private val shapePass = MapRenderer()
    private val renderQueue = LockedDataSource()

    /**
     * Public and mutable; changes should be made while holding lock, since onDraw walks the set
     * under it.
     */
    val renderables = mutableSetOf<NTLannoNoRenderable>()

    private var materialManager: NTLannoNoMaterialInstanceManager? = null

    init {
        val collider = LockedCollider()
        shapePass.setDataSource(renderQueue)
        collider.setDataSource(renderQueue)
    }

    /**
     * Each target is kept with its framebuffer binding; ensureTargets always replaces both members
     * of a pair together.
     */
    private var sceneTarget: RenderTarget? = null
    private var sceneBuffer: BaseRenderTarget.FrameBufferTarget? = null
    private var overlayTarget: RenderTarget? = null
    private var overlayBuffer: BaseRenderTarget.FrameBufferTarget? = null

    val lock = ReentrantLock()

    override fun onAttach(graphics: GraphicContext?) {
    }

    override fun onDestroy() {
        materialManager?.dispose()
    }

    override fun onUnload() {
        materialManager?.dispose()
        materialManager = null
        sceneTarget = null
        sceneBuffer = null
        overlayTarget = null
        overlayBuffer = null
    }

    override fun onDraw(graphics: GraphicContext?, mapContext: MapContext2?) {
        graphics ?: return
        lock.withLock {
            // An empty set returns before any material manager or target is created.
            if (renderables.isEmpty()) return
            val materialManager = materialManager ?: NTLannoNoMaterialInstanceManager(graphics, graphics.lineWidth).also {
                materialManager = it
            }
            // The queue is rebuilt from the whole set each frame, with no viewport culling.
            renderQueue.clear()
            for (renderable in renderables) {
                renderable.prepareRender(materialManager)
                renderQueue.addRenderable(renderable.key, renderable.renderable)
            }

            val mapDisplay = mapContext!!.tileCamera
            mapDisplay.setProjectionPerspective()

            graphics.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
            // If the client width or height truncates to 0, no targets are made and the null
            // checks below end the draw.
            ensureTargets(graphics, mapDisplay.clientWidth.toFloat(), mapDisplay.clientHeight.toFloat())

            val baseTarget = sceneTarget ?: return
            val baseBuffer = sceneBuffer ?: return
            val maskTarget = overlayTarget ?: return
            val maskBuffer = overlayBuffer ?: return

            // Draw the shapes into the offscreen scene target
            graphics.runInPass(baseBuffer) {
                // A transparent clear leaves pixels not covered by shapes at zero alpha, so the
                // later passes add nothing there.
                baseBuffer.clearColor = FloatColor(0f, 0f, 0f, 0f)
                baseBuffer.execute()
                graphics.flush()
                shapePass.draw(graphics, mapDisplay)
            }
            // Switching to a 2D orthographic projection lets the quad below be given in client
            // pixels.
            mapDisplay.setProjectionOrtho2D()
            val width = mapDisplay.clientWidth.toFloat()
            val height = mapDisplay.clientHeight.toFloat()
            // Full-screen quad in client coordinates
            val vertBuf = BufferUtil.makeFloatBuffer(
                floatArrayOf(
                    0f, 0f,
                    0f, height,
                    width, height,
                    width, 0f
                )
            )
            // The v coordinate is flipped relative to client y, so client top (y 0) samples v 1,
            // matching the bottom-left origin of GL textures.
            val coordBuf = BufferUtil.makeFloatBuffer(
                floatArrayOf(
                    0f, 1f,
                    0f, 0f,
                    1f, 0f,
                    1f, 1f
                )
            )
            val vb = graphics.createRenderable(
                4,
                VertexSource.Vec3Buffer(vertBuf, 2, 8),
                VertexSource.Vec2Buffer(coordBuf)
            )
            val mesh = graphics.createNodeInstance(0, 4, PrimitiveMode.TRIANGLE_FAN, vb)

            val shader = graphics.textureFactory
            shader.setWeightSize(20)
            shader.setWeightFactor(20f)
            shader.setMesh(mesh)
            // The matrices are read after the ortho switch, so the shader sees the same pixel
            // space as the quad.
            shader.setMatrices(graphics, null, mapDisplay.modelViewMatrix, mapDisplay.projectionMatrix)

            // Horizontal pass from the scene target into the overlay target
            graphics.runInPass(maskBuffer) {
                maskBuffer.clearColor = FloatColor(0f, 0f, 0f, 0f)
                maskBuffer.execute()
                graphics.flush()

                // The horizontal pass reads the scene target and writes into the overlay target.
                shader.setTexture(baseTarget.colorTexture)
                shader.setHorizontal(true)
                shader.draw(graphics)
            }

            // Vertical pass from the overlay target onto the screen
            shader.setTexture(maskTarget.colorTexture)
            shader.setHorizontal(false)
            shader.setColor(FloatColor(1f, 1f, 1f, 0.6f))
            shader.draw(graphics)

            graphics.setMesh(mesh)
            graphics.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
        }
    }

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        return false
    }

    /**
     * Clears the set and the queue together, so the next onDraw returns early instead of drawing
     * stale renderables.
     */
    fun clearCache() {
        lock.withLock {
            renderQueue.clear()
            renderables.clear()
        }
    }

    /**
     * Sizes are truncated to whole pixels, and each target is rebuilt only when missing or when
     * its size differs. A rotation from 1080x1920 to 1920x1080 rebuilds both, while an unchanged
     * size keeps the existing targets.
     */
    private fun ensureTargets(graphics: GraphicContext, width: Float, height: Float) {
        val targetWidth = width.toInt()
        val targetHeight = height.toInt()
        if (targetWidth > 0 && targetHeight > 0) {
            var baseTarget = sceneTarget
            if (baseTarget == null || baseTarget.width != targetWidth || baseTarget.height != targetHeight) {
                // The old target is passed to bindRenderTarget before it is replaced by a new one.
                if (baseTarget != null) graphics.bindRenderTarget(baseTarget)
                sceneTarget = graphics.createRenderTarget(targetWidth, targetHeight).also {
                    baseTarget = it
                    sceneBuffer = graphics.getBindingForTarget(it)
                }
            }
            baseTarget = overlayTarget
            if (baseTarget == null || baseTarget.width != targetWidth || baseTarget.height != targetHeight) {
                if (baseTarget != null) graphics.bindRenderTarget(baseTarget)
                overlayTarget = graphics.createRenderTarget(targetWidth, targetHeight).also {
                    baseTarget = it
                    overlayBuffer = graphics.getBindingForTarget(it)
                }
            }
        }
    }
}
