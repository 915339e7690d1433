/*
 * Draws a night-style illumination overlay on a map: glowing, blurred lines and polygon outlines
 * grouped by color, plus thin solid lines at lower zoom, over a dimmed sky. Callers feed per-mesh
 * line and polygon data through setMeshData, removeMeshData and clearMeshData, and onDraw reads
 * that data under the same lock. Each frame onDraw releases the previous frame's GPU objects,
 * rebuilds the visible per-color location lists in updateLocations, then runs drawBlur and then
 * drawIllumination. drawBlur renders colored shapes into an offscreen target and composites a
 * blurred copy to the screen, and drawIllumination draws animated lines with a lazily built noise
 * texture. All renderables and materials made in a frame are kept in lists until the next frame or
 * onUnload.
 */
package illumination

import app.time.Clock
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import app.bike.map.TouchEvent
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.render.base.InputHandler
import app.util4.FloatColor
import region.MapRegion.RegionCorner
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationLineData
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationPolygonData
import app.easing.Easing
import map.render.gl.BlendFactor
import map.render.gl.BlurMaterial
import map.render.gl.BufferUtil
import map.render.gl.FrameBuffer
import map.render.gl.GraphicContext
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import map.render.gl.MaterialInstance
import map.render.gl.PolygonRenderableImpl
import map.render.gl.PolygonShapeImpl
import map.render.gl.PrimitiveMode
import map.render.gl.RenderTarget
import map.render.gl.Renderable2
import map.render.gl.ShapeRenderer
import map.render.gl.Texture
import map.render.gl.VertexSource
import map.render.gl.requireGlTexture
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

/**
 * Starts disabled (see init), so nothing is drawn until setEnabled(true) is called elsewhere.
 */
class IlluminationLayer(context: Context, mapContext: MapContext2?) : InputHandler(mapContext) {
    /**
     * Offscreen target that drawBlur renders the colored shapes into; it is recreated whenever the
     * client size changes.
     */
    private var colorRT: RenderTarget? = null
    private var colorRTTexture: FrameBuffer? = null
    /**
     * Second offscreen target that receives the first blur pass; it is kept the same size as
     * colorRT.
     */
    private var blurRT: RenderTarget? = null
    private var blurRTTexture: FrameBuffer? = null
    /**
     * Noise texture built on first use in drawIllumination and reused until onUnload drops it.
     */
    private var seedTexture: Texture? = null
    /**
     * Draws what is in lineRenderableDataSource: the transparent stencil polygon in drawBlur, then
     * the illumination and solid lines in drawIllumination.
     */
    private val lineMapRenderer: MapRenderer = MapRenderer()
    private val lineRenderableDataSource: LockedDataSource = LockedDataSource()
    /**
     * Its data source, polygonRenderableDataSource, is filled with the per-color blur shapes in
     * drawBlur.
     */
    val polygonMapRenderer: MapRenderer = MapRenderer()
    private val polygonRenderableDataSource: LockedDataSource = LockedDataSource()
    /**
     * Reference time for the shader's time value, so animation starts at 0 when the layer is
     * constructed.
     */
    private val startTimeTemp: Long

    private val skyRenderer: ShapeRenderer

    /**
     * Raw data keyed by mesh string; a mesh's entry is replaced as a whole by setMeshData and read
     * only under lock.
     */
    private var lineDataMap: LinkedHashMap<String, List<NTIlluminationLineData>> = linkedMapOf()
    private var polygonDataMap: LinkedHashMap<String, List<NTIlluminationPolygonData>> = linkedMapOf()

    /**
     * Rebuilt every frame by updateLocations: for each color, the location lists whose bounding
     * box intersects the camera's bounding rect.
     */
    private var lineLocationsMap: Map<FloatColor, List<List<NTGeoLocation>>> = linkedMapOf()
    private var polygonLocationsMap: Map<FloatColor, List<List<NTGeoLocation>>> = linkedMapOf()

    /**
     * Every line's locations, with no view filtering, used for the solid lines at zoom 12 and
     * above.
     */
    private var lineLocationsSimpleMap: List<List<NTGeoLocation>> = emptyList()
    /**
     * Every polygon's location lists, with no view filtering, used to build the transparent
     * stencil polygon in drawBlur.
     */
    private var polygonLocationsSimpleMap: List<List<NTGeoLocation>> = emptyList()

    /**
     * Renderables created in the current frame; they are destroyed at the start of the next frame
     * by releaseResources.
     */
    private val drawableList: MutableList<Renderable2>
    private val materialInstanceList: MutableList<MaterialInstance>
    /** The blur passes' materials, disposed with the other materials. */
    private val blurMaterialList: MutableList<BlurMaterial> = ArrayList()

    /**
     * Display density, used to turn line widths into pixels; for example 32f * density gives 64 at
     * density 2.
     */
    private val density: Float
    /**
     * Guards the two data maps; onDraw holds it for the whole frame, so mesh updates wait until a
     * frame is finished and never change the data in the middle of a draw.
     */
    private val lock = ReentrantLock()

    init {
        startTimeTemp = Clock.now()
        drawableList = ArrayList()
        materialInstanceList = ArrayList()
        skyRenderer = ShapeRenderer()
        lineMapRenderer.setDataSource(lineRenderableDataSource)
        polygonMapRenderer.setDataSource(polygonRenderableDataSource)
        // The layer is off by default; onDraw returns at once while it is disabled.
        setEnabled(false)
        density = context.resources.displayMetrics.density
    }

    /**
     * Never consumes touch events, so they pass on to other handlers.
     */
    override fun dispatchEvent(event: TouchEvent?): Boolean = false

    override fun onAttach(context: GraphicContext?) {
    }

    override fun onDraw(context: GraphicContext?, mapContext: MapContext2?) {
        // mapContext is dereferenced with !! below, so a non-null GraphicContext must come with a
        // non-null MapContext2.
        if (context == null || !enabled) return

        val camera = mapContext!!.tileCamera
        camera.setProjectionPerspective()

        lock.withLock {
            // With no data at all, only the dimmed sky is drawn, and the objects from the last
            // frame stay alive until the next full frame or onUnload.
            if (lineDataMap.isEmpty() && polygonDataMap.isEmpty()) {
                drawSky(context, camera, 0.5f)
                return
            }

            // Frees the previous frame's renderables and materials before any new ones are
            // created, then empties both data sources so that no stale ids remain.
            releaseResources(context)

            lineRenderableDataSource.clear()
            polygonRenderableDataSource.clear()

            // The two thresholds give three bands: below 12 no lines are drawn; from 12 up to 15
            // only the solid lines; from 15 up, the animated lines too. For example, zoom 13.5
            // gives only the solid lines.
            val enableSimpleDraw = camera.tileZoomLevel >= 12f
            val enableIlluminationDraw = camera.tileZoomLevel >= 15f

            // Must run before drawBlur and drawIllumination, which read only the maps it builds.
            updateLocations(camera)

            // The blur composite and the lines are drawn with standard alpha blending; afterwards
            // the blend mode is set to ONE, ONE_MINUS_SRC_COLOR for whatever draws next.
            context.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
            drawBlur(context, camera)
            val drawExecute = drawIllumination(context, camera, enableSimpleDraw, enableIlluminationDraw)
            context.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_COLOR)

            // The time value changes every frame, so a redraw is requested only while animated
            // lines are on screen, which keeps them moving.
            if (drawExecute && enableIlluminationDraw) {
                requestRefresh()
            }
        }
    }

    /**
     * Replaces both the line and polygon data for one mesh key; an empty list keeps the key but
     * contributes nothing.
     */
    fun setMeshData(
        mesh: String,
        lineDataList: List<NTIlluminationLineData>,
        polygonDataList: List<NTIlluminationPolygonData>
    ) {
        lock.withLock {
            lineDataMap[mesh] = lineDataList
            polygonDataMap[mesh] = polygonDataList
        }
    }

    fun clearMeshData() {
        lock.withLock {
            lineDataMap.clear()
            polygonDataMap.clear()
        }
    }

    /**
     * Each renderable has its material detached before it is destroyed; then the material lists
     * are disposed and cleared.
     */
    private fun releaseResources(context: GraphicContext) {
        drawableList.forEach { drawable ->
            drawable.clearMaterialInstance()
            drawable.destroy()
        }
        drawableList.clear()
        materialInstanceList.forEach { materialInstance ->
            materialInstance.dispose()
        }
        materialInstanceList.clear()
        blurMaterialList.forEach { it.dispose() }
        blurMaterialList.clear()
    }

    /**
     * Switches to a 2D orthographic projection to draw a screen-space black rectangle with the
     * given alpha, sized from the client area and the sky rect's bottom edge, then restores the
     * perspective projection that later drawing expects.
     */
    fun drawSky(context: GraphicContext, camera: GlTileCamera, alpha: Float) {
        camera.setProjectionOrtho2D()
        val skyRect = camera.skyRect
        skyRenderer.drawRect(
            context,
            camera,
            null,
            0f,
            skyRect.bottom,
            camera.clientWidth,
            camera.clientHeight,
            FloatColor(0f, 0f, 0f, alpha),
            true
        )
        camera.setProjectionPerspective()
    }

    private fun drawIllumination(
        context: GraphicContext,
        camera: GlTileCamera,
        enableSimpleDraw: Boolean,
        enableIlluminationDraw: Boolean
    ): Boolean {
        // lineLocationsMap has a key whenever any line data exists, even if none of it is in view.
        // With no line data nothing is drawn and false is returned, so onDraw does not request a
        // refresh.
        if (lineLocationsMap.isNotEmpty() && (enableSimpleDraw || enableIlluminationDraw)) {
            val paramCount = 4
            // The local copy shadows the field; the field is set only once the texture has been
            // built.
            var seedTexture = seedTexture
            if (seedTexture == null) {
                // Build a 16x16 noise texture: one smoothed wave table per RGBA channel
                val tempTextureSize = 16
                // With gap 1/3 the wave table size is ceil(16 / 3) = 6, and texel x maps to u = x
                // / 3; for example x = 7 gives u ≈ 2.333, cell iu = 2 and fraction uv ≈ 0.333.
                val gap = 1f / 3f
                val seedTemp = FloatArray(tempTextureSize * tempTextureSize * paramCount)
                for (index in seedTemp.indices) {
                    seedTemp[index] = 0f
                }
                // Each of the four channels gets its own table, seeded with index + 1, so r, g, b
                // and a vary independently.
                for (index in 0 until paramCount) {
                    val waveSize = ceil(tempTextureSize * gap).toInt()
                    val waveMap = RandomWaveTable(waveSize, waveSize, index + 1)
                    for (y in 0 until tempTextureSize) {
                        for (x in 0 until tempTextureSize) {
                            val u = x * gap
                            val v = y * gap
                            val iu = floor(u).toInt()
                            val iv = floor(v).toInt()
                            val uv = u - iu
                            val vv = v - iv
                            // The neighbor index wraps to 0 at the table's last column or row, so
                            // samples at the right and bottom edges blend back toward the first
                            // cell.
                            val nu = if (iu == (waveMap.columns - 1)) 0 else iu + 1
                            val nv = if (iv == (waveMap.rows - 1)) 0 else iv + 1
                            // Offsets measured from the far corner of the cell, used when sampling
                            // the corners at nu or nv.
                            val uv0 = uv - 1f
                            val vv0 = vv - 1f
                            val wave00 = waveMap.sampleWave(uv, vv, iu, iv)
                            val wave10 = waveMap.sampleWave(uv0, vv, nu, iv)
                            val wave01 = waveMap.sampleWave(uv, vv0, iu, nv)
                            val wave11 = waveMap.sampleWave(uv0, vv0, nu, nv)
                            // Smoothstep weights for the bilinear blend
                            val uv3 = 3f - 2f * uv
                            // For uv ≈ 0.333, uvt = 0.111 * 2.333 ≈ 0.259, which eases the blend
                            // toward the near corner.
                            val uvt = uv * uv * uv3
                            val vv3 = 3f - 2f * vv
                            val vvt = vv * vv * vv3

                            val mix1 = Easing.ease(wave10, wave00, uvt, wave00)
                            val mix2 = Easing.ease(wave11, wave01, uvt, wave01)
                            val color = Easing.ease(mix2, mix1, vvt, mix1)

                            // 1.0.pow(1) is 1, so each channel value is written unscaled.
                            seedTemp[(y * tempTextureSize + x) * paramCount + index] += color * 1.0.pow(1).toFloat()
                        }
                    }
                    // magnitude is 1, so nmag is 1 and this pass leaves the values unchanged.
                    val magnitude = 0f + 1.0.pow(1).toFloat()
                    val nmag = 1f / magnitude
                    for (y in 0 until tempTextureSize) {
                        for (x in 0 until tempTextureSize) {
                            seedTemp[(y * tempTextureSize + x) * paramCount + index] *= nmag
                        }
                    }
                }
                // Unpacks the interleaved RGBA floats into one NoiseColor per texel, in row-major
                // order.
                val colorList = mutableListOf<NoiseColor>().apply {
                    for (y in 0 until tempTextureSize) {
                        for (x in 0 until tempTextureSize) {
                            val offset = (y * tempTextureSize + x) * paramCount
                            add(
                                NoiseColor(
                                    seedTemp[offset],
                                    seedTemp[offset + 1],
                                    seedTemp[offset + 2],
                                    seedTemp[offset + 3]
                                )
                            )
                        }
                    }
                }

                // Per-channel minimum and maximum over all 256 texels, used to stretch each
                // channel to its own target range.
                val minR = colorList.map { it.r }.minOrNull() ?: 0f
                val minG = colorList.map { it.g }.minOrNull() ?: 0f
                val minB = colorList.map { it.b }.minOrNull() ?: 0f
                val minA = colorList.map { it.a }.minOrNull() ?: 0f
                val maxR = colorList.map { it.r }.maxOrNull() ?: 0f
                val maxG = colorList.map { it.g }.maxOrNull() ?: 0f
                val maxB = colorList.map { it.b }.maxOrNull() ?: 0f
                val maxA = colorList.map { it.a }.maxOrNull() ?: 0f
                // For example, a green value of 0.2 with min -0.5 and max 0.5 has proportion 0.7
                // and maps to -0.1 + 1.2 * 0.7 = 0.74.
                val remappedList = colorList.map {
                    NoiseColor(
                        remapToRange(it.r, minR, maxR, redRange),
                        remapToRange(it.g, minG, maxG, greenRange),
                        remapToRange(it.b, minB, maxB, blueRange),
                        remapToRange(it.a, minA, maxA, alphaRange)
                    )
                }

                val pixels = mutableListOf<Int>()
                for (index in 0 until (tempTextureSize * tempTextureSize)) {
                    // Each pixel gets full alpha 255, and r, g and b are clamped to 0..1 and
                    // scaled to 0..255, so a channel value of 0.5 becomes 127.
                    val color =
                        if (index < remappedList.size) {
                            val item = remappedList[index]
                            Color.argb(
                                255,
                                (255f * item.r.coerceIn(0f, 1f)).toInt(),
                                (255f * item.g.coerceIn(0f, 1f)).toInt(),
                                (255f * item.b.coerceIn(0f, 1f)).toInt()
                            )
                        } else {
                            0
                        }
                    pixels.add(color)
                }

                val bitmap = Bitmap.createBitmap(
                    pixels.toIntArray(),
                    tempTextureSize,
                    tempTextureSize,
                    Bitmap.Config.ARGB_8888
                )
                // The texture is built once and kept in the field, so later frames skip the
                // generation above.
                seedTexture = context.createTexture(bitmap)
                this@IlluminationLayer.seedTexture = seedTexture
            }

            camera.setProjectionPerspective()

            val dataSource = lineRenderableDataSource
            val materials = materialInstanceList
            val drawables = drawableList

            // One animated renderable per color, built only from the lines in view; its id
            // includes the color's hex string, so each color keeps a separate entry in the data
            // source.
            if (enableIlluminationDraw) {
                lineLocationsMap.forEach { (color, locations) ->
                    val lineGeometry = LineGeometry.createFromLocationLists(
                        context.dispatcher,
                        locations
                    )
                    if (lineGeometry != null) {
                        val materialInstance = context.shaderCache
                        val nativeMaterialInstance = materialInstance.nativeInstance
                        if (seedTexture != null) {
                            // The shader receives the seed texture, the seconds elapsed since
                            // construction (2500 ms gives 2.5), the zoom, the world-to-pixel scale
                            // and the fixed cell size.
                            nativeMaterialInstance.setSeedTexture(seedTexture.native)
                        }
                        if (seedTexture != null) {
                            seedTexture.requireGlTexture()
                        }
                        nativeMaterialInstance.setTime((System.currentTimeMillis() - startTimeTemp) / 1000f)
                        nativeMaterialInstance.setZoomLevel(camera.tileZoomLevel)
                        nativeMaterialInstance.setWorldToPixelScale(camera.worldToPixelScale)
                        nativeMaterialInstance.setCellSize(cellSize)
                        // These lines are 32 px per density unit wide, much wider than the 4-unit
                        // solid line drawn over them.
                        materialInstance.setLineWidth(32f * density)
                        nativeMaterialInstance.setColor(color)
                        materials.add(materialInstance)
                        val drawableId = "illumination_${color.toHexString()}_line"
                        val lineRenderable = LineRenderable(
                            context.dispatcher,
                            lineGeometry,
                            materialInstance,
                            1L
                        )
                        dataSource.addRenderable(drawableId, lineRenderable)
                        drawables.add(lineRenderable)
                    }
                }
            }

            // The solid lines use every line location, not only those in view, and are drawn in
            // opaque white with round caps under the fixed id "solid_line".
            if (enableSimpleDraw) {
                val lineGeometry = LineGeometry.createFromLocationLists(
                    context.dispatcher,
                    lineLocationsSimpleMap
                )
                if (lineGeometry != null) {
                    val materialInstance = context.textureCache
                    materialInstance.setSolidFlag(true)
                    materialInstance.setColor(FloatColor(1f, 1f, 1f, 1f))
                    val lineWidth = 4f * density
                    materialInstance.setLineWidth(lineWidth)
                    materials.add(materialInstance)
                    val lineRenderable = LineRenderable(
                        context.dispatcher,
                        lineGeometry,
                        materialInstance
                    )
                    lineRenderable.setCapEnabled(true)
                    dataSource.addRenderable("solid_line", lineRenderable)
                    drawables.add(lineRenderable)
                }
            }

            // Draws both kinds of line from lineRenderableDataSource; drawBlur has already cleared
            // its stencil polygon from it.
            lineMapRenderer.draw(context, camera)
            return true
        } else {
            return false
        }
    }

    private fun drawBlur(context: GraphicContext, camera: GlTileCamera) {
        // Without polygon data no blur is composited; the sky is drawn in its place and the render
        // targets are left as they are.
        if (polygonDataMap.isEmpty()) {
            drawSky(context, camera, 0.5f)
            return
        }

        val clientWidth = camera.clientWidth.toInt()
        val clientHeight = camera.clientHeight.toInt()
        // A zero-sized client skips reallocation, and the let chain below then uses whatever
        // targets already exist, or does nothing if none have been made.
        if (clientWidth > 0 && clientHeight > 0) {
            val oldColorRT = colorRT
            // A target is recreated if it is missing or its size differs from the client size, and
            // its texture binding is taken from the new target.
            if (oldColorRT == null || oldColorRT.width != clientWidth || colorRT?.height != clientHeight) {
                oldColorRT?.let { context.bindRenderTarget(it) }
                colorRT = context.createRenderTarget(clientWidth, clientHeight)
                    .also { colorRTTexture = context.getBindingForTarget(it) }
            }
            val oldBlurRT = blurRT
            if (oldBlurRT == null || oldBlurRT.width != clientWidth || oldBlurRT.height != clientHeight) {
                oldBlurRT?.let { context.bindRenderTarget(it) }
                blurRT = context.createRenderTarget(clientWidth, clientHeight)
                    .also { blurRTTexture = context.getBindingForTarget(it) }
            }
        }

        colorRT?.let { colorRT ->
            colorRTTexture?.let { colorRTTexture ->
                blurRT?.let { blurRT ->
                    blurRTTexture?.let { blurRTTexture ->
                        context.setDepthMask(false, false)

                        val materials = materialInstanceList
                        val drawables = drawableList
                        // The union of the colors from lines and polygons, so a color that has
                        // only one kind still gets a material.
                        val keySet = lineLocationsMap.keys + polygonLocationsMap.keys

                        keySet.forEach { color ->
                            val lineLocations = lineLocationsMap[color]
                            val polygonLocations = polygonLocationsMap[color]
                            if (lineLocations != null || polygonLocations != null) {
                                // One solid material per color, 12 px per density unit wide, is
                                // shared by that color's line and polygon-outline renderables.
                                val materialInstance = context.textureCache
                                materialInstance.setSolidFlag(true)
                                materialInstance.setColor(color)
                                val lineWidth = 12f * density
                                materialInstance.setLineWidth(lineWidth)
                                materials.add(materialInstance)
                                if (lineLocations != null) {
                                    val geometry = LineGeometry.createFromLocationLists(
                                        context.dispatcher,
                                        lineLocations
                                    )
                                    if (geometry != null) {
                                        val drawableId = "blur_${color.toHexString()}_line"
                                        val lineRenderable =
                                            LineRenderable(geometry, materialInstance)
                                        lineRenderable.setCapEnabled(true)
                                        polygonRenderableDataSource.addRenderable(
                                            drawableId,
                                            lineRenderable
                                        )
                                        drawables.add(lineRenderable)
                                    }
                                }
                                // Polygons are added here as outline lines built from their
                                // location lists, not as filled shapes.
                                if (polygonLocations != null) {
                                    val geometry = LineGeometry.createFromLocationLists(
                                        context.dispatcher,
                                        polygonLocations
                                    )
                                    if (geometry != null) {
                                        val drawableId = "blur_${color.toHexString()}_polygon"
                                        val lineRenderable = LineRenderable(
                                            context.dispatcher,
                                            geometry,
                                            materialInstance
                                        )
                                        lineRenderable.setCapEnabled(true)
                                        polygonRenderableDataSource.addRenderable(
                                            drawableId,
                                            lineRenderable
                                        )
                                        drawables.add(lineRenderable)
                                    }
                                }
                            }
                        }

                        // Renders the colored shapes into the colorRT framebuffer; the action is
                        // given this layer and the camera.
                        context.runInPass(
                            colorRTTexture,
                            DrawRouteAction(colorRTTexture, context, this, camera)
                        )

                        // A fully transparent polygon with the stencil test on, covering all
                        // polygon data; it is drawn through lineMapRenderer rather than the
                        // polygon renderer.
                        val polygon = PolygonShapeImpl.create(
                            context.dispatcher,
                            polygonLocationsSimpleMap
                        )
                        if (polygon != null) {
                            val color = FloatColor(0f, 0f, 0f, 0f)
                            val materialInstance = context.textureCache
                            materialInstance.setSolidFlag(true)
                            materialInstance.setColor(color)
                            materialInstance.setStencilTestEnable(true)
                            materials.add(materialInstance)
                            val drawableId = "transparent_polygon"
                            val polygonRenderable =
                                PolygonRenderableImpl(polygon, materialInstance)
                            lineRenderableDataSource.addRenderable(drawableId, polygonRenderable)
                            drawables.add(polygonRenderable)
                        }

                        lineMapRenderer.draw(context, camera)

                        // The color pass output is the source for the blur below; the quad is
                        // drawn in 2D screen space.
                        val gaussianTexture = colorRT.colorTexture
                        camera.setProjectionOrtho2D()

                        // Full-screen quad used to composite the blurred layers
                        val w = camera.clientWidth.toFloat()
                        val h = camera.clientHeight.toFloat()
                        // Four corners (0,0), (0,h), (w,h), (w,0), drawn as a triangle fan, cover
                        // the whole client area; texture v is 1 at y = 0 and 0 at y = h.
                        val mesh =
                            context.createRenderable(
                                4,
                                VertexSource.Vec3Buffer(
                                    BufferUtil.makeFloatBuffer(
                                        floatArrayOf(
                                            0f,
                                            0f,
                                            0f,
                                            h,
                                            w,
                                            h,
                                            w,
                                            0f
                                        )
                                    ),
                                    2,
                                    8
                                ),
                                VertexSource.Vec2Buffer(
                                    BufferUtil.makeFloatBuffer(
                                        floatArrayOf(
                                            0f,
                                            1f,
                                            0f,
                                            0f,
                                            1f,
                                            0f,
                                            1f,
                                            1f
                                        )
                                    )
                                )
                            )

                        val drawable = context.createNodeInstance(
                            0,
                            4,
                            PrimitiveMode.TRIANGLE_FAN,
                            mesh
                        )
                        val blurMaterialInstance = context.textureFactory
                        // Blur is set up with weight size 20 and weight factor 20, and the stencil
                        // test is on.
                        blurMaterialInstance.setWeightSize(20)
                        blurMaterialInstance.setWeightFactor(20f)
                        blurMaterialInstance.enableStencilTest(true)
                        blurMaterialInstance.setMesh(drawable)
                        blurMaterialInstance.setMatrices(
                            context,
                            null,
                            camera.modelViewMatrix,
                            camera.projectionMatrix
                        )
                        blurMaterialList.add(blurMaterialInstance)
                        // First blur pass: reads colorRT's texture and writes into blurRT.
                        context.runInPass(
                            blurRTTexture,
                            BlendRouteAction(
                                blurMaterialInstance,
                                blurRTTexture,
                                gaussianTexture,
                                context
                            )
                        )
                        // Second pass: reads blurRT with horizontal set to false and draws to the
                        // current target, with color alpha 0.5.
                        blurMaterialInstance.setTexture(blurRT.colorTexture)
                        blurMaterialInstance.setHorizontal(false)
                        val weightColor = FloatColor(1f, 1f, 1f, 0.5f)
                        blurMaterialInstance.setColor(weightColor)
                        blurMaterialInstance.draw(context)
                        context.setMesh(drawable)

                        // Removes the stencil polygon so that drawIllumination's
                        // lineMapRenderer.draw draws only lines.
                        lineRenderableDataSource.clear()
                        return
                    }
                }
            }
        }
    }

    override fun onDestroy() {
    }

    /**
     * Drops references to the render targets and cached texture, so they and the seed texture are
     * created again on the next draw; the object lists are emptied.
     */
    override fun onUnload() {
        colorRT = null
        colorRTTexture = null
        blurRT = null
        blurRTTexture = null
        seedTexture = null
        drawableList.clear()
        materialInstanceList.clear()
        blurMaterialList.clear()
    }

    /**
     * Removes both kinds of data for one mesh; a key that is not present changes nothing.
     */
    fun removeMeshData(mesh: String) {
        lock.withLock {
            lineDataMap.remove(mesh)
            polygonDataMap.remove(mesh)
        }
    }

    private fun updateLocations(camera: GlTileCamera) {
        lineLocationsMap =
            lineDataMap.values.flatten().groupBy {
                if (it.brightColors.size == 1) {
                    it.brightColors.first()
                } else {
                    defaultColor
                }
            }.map { (color, values) ->
                color to values.mapNotNull { data ->
                    val bbox =
                        NTGeoRect(
                            NTGeoLocation()
                                .also {
                                    data.bbox.getCorner(
                                        RegionCorner.CORNER_SOUTH_WEST,
                                        it
                                    )
                                },
                            NTGeoLocation()
                                .also {
                                    data.bbox.getCorner(
                                        RegionCorner.CORNER_NORTH_EAST,
                                        it
                                    )
                                }
                        )
                    // The box is built from the data's south-west and north-east corners; items
                    // whose box misses the camera's bounding rect are dropped, but their color key
                    // stays, possibly with an empty list.
                    data.locations.takeIf { camera.boundingRect.intersects(bbox) }
                }
            }.toMap()

        // Unlike lineLocationsMap, this keeps every line no matter where the camera is.
        lineLocationsSimpleMap = lineDataMap.values.flatMap {
            it.map { data -> data.locations }
        }

        polygonLocationsMap =
            polygonDataMap.values.flatten().groupBy {
                if (it.brightColors.size == 1) {
                    it.brightColors.first()
                } else {
                    defaultColor
                }
            }.map { (color, values) ->
                color to values.mapNotNull { data ->
                    val bbox =
                        NTGeoRect(
                            NTGeoLocation()
                                .also {
                                    data.bbox.getCorner(
                                        RegionCorner.CORNER_SOUTH_WEST,
                                        it
                                    )
                                },
                            NTGeoLocation()
                                .also {
                                    data.bbox.getCorner(
                                        RegionCorner.CORNER_NORTH_EAST,
                                        it
                                    )
                                }
                        )
                    // Keeps each polygon's whole list of location lists when its box intersects
                    // the view, matching the line rule above.
                    data.locationsList.takeIf {
                        camera.boundingRect.intersects(bbox)
                    }
                }
            }.toMap()

        polygonLocationsSimpleMap =
            polygonDataMap.values.flatMap { it.map { d -> d.locationsList } }
    }

    companion object {
        /**
         * Color used for data with no single bright color.
         */
        val defaultColor = FloatColor(1f, 0.93f, 0.3f, 1f)
        /**
         * Target ranges for the noise channels; values outside 0..1 are clamped when the pixels
         * are built. For green, -0.1..1.1 puts about 8% of the range at each end at 0 or 255, and
         * red never drops below 0.1, or 25 out of 255.
         */
        val redRange = 0.1f..1f
        val greenRange = -0.1f..1.1f
        val blueRange = -0.1f..1.1f
        val alphaRange = 0f..1f

        /**
         * Passed to each illumination material as its cell size.
         */
        private val cellSize = PointF(0.004f, 0.004f)

        // Linearly maps value from [min, max] onto newRange
        private fun remapToRange(
            value: Float,
            min: Float,
            max: Float,
            newRange: ClosedRange<Float>
        ): Float {
            // proportion is 0 at min and 1 at max; for example, value 0.2 with min -0.5 and max
            // 0.5 gives 0.7.
            val proportion = (value - min) / (max - min)
            return newRange.start + (newRange.endInclusive - newRange.start) * proportion
        }
    }

    /**
     * One texel's four noise channels, used before and after remapping.
     */
    data class NoiseColor(
        val r: Float,
        val g: Float,
        val b: Float,
        val a: Float
    )
}
