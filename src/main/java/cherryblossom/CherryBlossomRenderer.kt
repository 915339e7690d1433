/*
 * Draws cherry blossom points as a tinted overlay on the map. Each frame, onDraw groups the stored
 * points by blooming status and builds one colored point batch per status into colorBatches. It
 * renders those batches through blurLayers into an offscreen mask target, then draws twice through
 * one texture material, first with horizontal on into the blur target and then with it off, using
 * the configured alpha. The two offscreen targets match the camera's client size and are kept
 * across frames. Nothing is drawn until pointsByStatus and bloomSettings have been filled from
 * outside.
 */
package cherryblossom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import app.util4.FloatColor
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossomBlurredCircleSettings
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossomPointData
import map.render.gl.BlendFactor
import map.render.gl.BufferUtil
import map.render.gl.FrameBuffer
import map.render.gl.GraphicContext
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import map.render.gl.MaterialInstance
import map.render.gl.PointRenderable
import map.render.gl.PointShapeImpl
import map.render.gl.PrimitiveMode
import map.render.gl.Renderable2
import map.render.gl.RenderTarget
import map.render.gl.Texture
import map.render.gl.VertexSource
import map.traffic.BloomStatus

class CherryBlossomRenderer(
    context: Context?,
    mapContext: MapContext2?
) : InputHandler(mapContext) {

    val context = context

    /** マスク用の描画データ */
    val maskLayers = LockedDataSource()

    /**
     * The mask target and its framebuffer are recreated together in onDraw whenever the camera's
     * client size changes, and a null target forces creation on the next frame.
     */
    var maskTexture: RenderTarget? = null
    var maskFramebuffer: FrameBuffer? = null

    /** 最終的に画面上に描画するテクスチャ */
    var blurTexture: RenderTarget? = null
    var blurFramebuffer: FrameBuffer? = null

    /** 開花点群, by the mesh key (or the whole-area key) they were built for */
    internal val pointsByStatus = LinkedHashMap<String, List<NTCherryBlossomPointData>>()

    /** 色ごとの開花点群を描画するレイヤー */
    val blurLayers = MapRenderer()

    /** 最終画像に使う色ごとの開花点群 */
    val colorBatches = LockedDataSource()

    /** 開花点を拡大するための丸 */
    val circleBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
        val paint = android.graphics.Paint().also {
            it.color = Color.WHITE
        }
        val canvas = android.graphics.Canvas(this)
        // The radius is half of the 64 px width, so the white disc touches all four edges; because
        // it is white, it takes its hue from each material's color.
        val radius = this.width / 2f
        canvas.drawCircle(radius, radius, radius, paint)
    }

    /**
     * Falls back to 1 when no context is given, so the point size is then just twice the
     * configured size.
     */
    val density = context?.resources?.displayMetrics?.density ?: 1f

    /** 桜ぼかし設定 */
    var bloomSettings: NTCherryBlossomBlurredCircleSettings? = null

    init {
        maskLayers.let { dataSource ->
            MapRenderer().also {
                it.setDataSource(dataSource)
            }
        }
        // blurLayers draws whatever colorBatches holds, so filling colorBatches in onDraw is what
        // puts the per-color points into the mask.
        blurLayers.apply {
            setDataSource(colorBatches)
        }
    }

    override fun onAttach(gl: GraphicContext?) = Unit

    override fun onDraw(gl: GraphicContext?, mapContext: MapContext2?) {
        if (gl == null) {
            return
        }
        if (context == null) {
            return
        }
        if (!enabled) {
            return
        }
        if (pointsByStatus.isEmpty()) {
            return
        }
        val bloomSettings = bloomSettings ?: return
        maskLayers.clear()
        colorBatches.clear()
        val camera = mapContext!!.camera
        val width = camera.clientWidth.toInt()
        val height = camera.clientHeight.toInt()
        // A zero-size client area skips the resizing, and the drawing below then runs only if
        // targets from an earlier frame still exist.
        if (width > 0 && height > 0) {
            // A null target also counts as a mismatch: after onUnload, maskTexture?.width is null,
            // which differs from width, so a new target is made.
            if (maskTexture?.width != width || maskTexture?.height != height) {
                maskTexture?.let {
                    // 前に作ったものを廃棄する
                    gl.bindRenderTarget(it)
                }
                maskTexture = gl.createRenderTarget(width, height)
                maskFramebuffer = gl.getBindingForTarget(maskTexture!!)
            }
            if (blurTexture?.width != width || blurTexture?.height != height) {
                blurTexture?.let {
                    // 前に作ったものを廃棄する
                    gl.bindRenderTarget(it)
                }
                blurTexture = gl.createRenderTarget(width, height)
                blurFramebuffer = gl.getBindingForTarget(blurTexture!!)
            }
        }
        maskTexture?.apply {
            maskFramebuffer?.also { layer ->
                blurTexture?.also { blurTexture ->
                    blurFramebuffer?.also { blurLayer ->

                        camera!!.setProjectionPerspective()

                        // Points under every key are merged, so a point stored under two keys is
                        // drawn twice.
                        val allPoints = pointsByStatus.values.flatten()

                        val items = allPoints.groupBy { it.bloomingStatus }
                            .map { (status, value) -> status to value.map { it.info.location } }
                            .toMap()

                        val materials = mutableListOf<MaterialInstance>()
                        val renderables = mutableListOf<Renderable2>()
                        val textures = mutableListOf<Texture>()

                        for ((status, points) in items) {
                            // Statuses that have no configured color are not drawn.
                            val color = bloomSettings.colors.getNtColor(status) ?: continue
                            val texture = gl.createTexture(circleBitmap).also {
                                textures.add(it)
                            }
                            val material = gl.geometryBuilder.also {
                                it.setTexture(texture)
                                it.setColor(color)
                                // The point size is the same in both axes: size times density
                                // times 2, so size 10 at density 2 gives 40.
                                it.setPointSize(
                                    bloomSettings.size * density * 2f,
                                    bloomSettings.size * density * 2f
                                )
                            }.also {
                                materials.add(it)
                            }
                            val andLock = gl.dispatcher.let {
                                PointShapeImpl(it, points)
                            }
                            // Later entries in BloomStatus.statuses get smaller z values. With
                            // three statuses, the last gets 0 and the first gets 2, and a status
                            // missing from the list gets -1.
                            val zIndex = BloomStatus.statuses.reversed().indexOf(status)
                            val renderable = PointRenderable(
                                gl.dispatcher,
                                andLock,
                                material,
                                zIndex
                            )
                            renderables.add(renderable)
                            colorBatches.addRenderable(color.toHexString(), renderable)
                        }

                        // Renders every batch into the mask target. The per-frame renderables,
                        // materials and textures below are freed only after runInPass returns.
                        gl.runInPass(layer, DrawPointsLambda(layer, gl, this@CherryBlossomRenderer, camera))
                        for (renderable in renderables) {
                            renderable.clearMaterialInstance()
                            renderable.release()
                        }
                        for (material in materials) {
                            material.dispose()
                        }
                        for (texture in textures) {
                            texture.dispose()
                        }

                        val alpha = bloomSettings.alpha
                        // This is the mask target's color texture, because this block runs with
                        // maskTexture as its receiver.
                        val texture = colorTexture

                        camera.setProjectionOrtho2D()
                        gl.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

                        val w = camera.clientWidth.toFloat()
                        val h = camera.clientHeight.toFloat()
                        val positions = floatArrayOf(
                            0f, 0f,
                            0f, h,
                            w, h,
                            w, 0f
                        )
                        // The texture coordinates are flipped vertically against the positions:
                        // corner (0, 0) samples v = 1 and corner (0, h) samples v = 0.
                        val texcoords = floatArrayOf(
                            0f, 1f,
                            0f, 0f,
                            1f, 0f,
                            1f, 1f
                        )

                        val renderable = gl.createRenderable(
                            4,
                            VertexSource.Vec3Buffer(BufferUtil.makeFloatBuffer(positions), 2, 8),
                            VertexSource.Vec2Buffer(BufferUtil.makeFloatBuffer(texcoords))
                        )
                        // Four vertices drawn as a triangle fan make the one full-screen quad.
                        val node = gl.createNodeInstance(0, 4, PrimitiveMode.TRIANGLE_FAN, renderable)
                        val mat = gl.textureFactory.also {
                            it.setWeightSize(7)
                            it.setWeightFactor(20f)
                            it.setMesh(node)
                            it.setMatrices(gl, null, camera.modelViewMatrix, camera.projectionMatrix)
                        }

                        // First draw: the blur target is cleared, then the mask texture goes
                        // through mat with horizontal on into it.
                        gl.runInPass(blurLayer, CompositeMaskLambda(mat, blurLayer, texture, gl))

                        // Second draw, outside any pass: the blur target's texture goes through
                        // mat with horizontal off, and its white color carries the configured
                        // alpha.
                        mat.also {
                            it.setTexture(blurTexture.colorTexture)
                            it.setHorizontal(false)
                            it.setColor(FloatColor(1f, 1f, 1f, alpha))
                            it.draw(gl)
                            it.dispose()
                        }

                        // Leaves ortho projection and the ONE, ONE_MINUS_SRC_COLOR pair set on the
                        // context for whatever draws next.
                        camera.setProjectionOrtho2D()
                        gl.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_COLOR)
                    }
                }
            }
        }
    }

    /**
     * Only the references are dropped, so the next onDraw builds fresh targets, since a null size
     * never matches the client size.
     */
    override fun onUnload() {
        maskTexture = null
        maskFramebuffer = null

        blurTexture = null
        blurFramebuffer = null
    }

    override fun onDestroy() {
        blurLayers.release()
        maskLayers.destroy()
        colorBatches.destroy()
    }

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        return false
    }
}
