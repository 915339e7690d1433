/*
 * Draws rainfall gradation overlays on the GL map. On each camera update it finds the meshes in
 * view and, for each one, gathers the raw rainfall bytes of that mesh and its eight neighbours
 * from per-time caches or the loader's cache, queuing a load request for any block still missing.
 * It then turns the nine blocks into a texture-backed polygon through a native pixel-blob builder.
 * Bytes and renderables live in per-RainfallTime LRU caches, and textures are keyed by time and
 * mesh. Evicted or cleared textures and renderables wait in removal lists until
 * updateRainfallGradation releases them with its GraphicContext, and nothing is drawn until a
 * visible condition is set.
 */
package com.sysazo.components.map3.render.manager.rainfallgardation

import android.graphics.Color
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallKey
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestResult
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGridManager
import com.sysazo.components.map3.render.ndk.NTNvMesh
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.gl.pixelblob.NTNvPixelBlobInfo
import com.sysazo.components.map3.render.ndk.gl.rainfallgradation.NTNvRainfallGridToPixelBlobBuilder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.map.overlay5.MapOverlayLayer
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.util4.FloatColor
import map.render.gl.GraphicContext
import map.render.gl.PolygonRenderable
import map.render.gl.PolygonRenderableImpl
import map.render.gl.RectPolygonGeometry
import map.render.gl.LockedDataSource
import map.render.gl.Texture
import map.render.gl.requireGlTexture
import map.traffic.RainfallTime
import maps.util.CapacityLruCache

/**
 * Grid manager whose base class is built with the Tokyo datum; every mesh name and location here
 * goes through NTNvMesh.
 */
class NTRainfallGradationManager(
    private val mapGLContext: NTMapGLContext,
    private val rainfallLoader: INTRainfallLoader
) : NTAbstractGridManager(mapGLContext, NTDatum.TOKYO) {

    companion object {
        /**
         * Starting capacity of each per-time LRU cache; resizeCache raises it to fit the view on
         * every camera update.
         */
        private const val DEFAULT_CACHE_SIZE = 1
        /**
         * Headroom factor on the mesh count given to resizeCache; the product is truncated to Int,
         * so 20 meshes give a capacity of 30.
         */
        private const val DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f
        /**
         * Pixel-blob data type for which snow edge grid lines may be switched on, together with
         * the condition's isSnowEdge.
         */
        private const val DATA_TYPE_RAIN_SNOW = 3
        /**
         * Grid line width and default gap are multiplied by the display density before they reach
         * the material.
         */
        private const val DEFAULT_SNOW_GRID_WIDTH = 1f
        private const val DEFAULT_SNOW_GRID_GAP = 7f
        private val SNOW_GRID_LINE_COLOR =  FloatColor(1f, 1f, 1f, 1f)

        /**
         * Shared formatter that writes convertDate into request keys and parses the loader's
         * convertTime strings; init gives it the Tokyo time zone.
         */
        private val CONVERT_TIME_DATE_FORMATTER = SimpleDateFormat("yyyyMMddHHmm", Locale.US)
        private val FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo")
    }

    /**
     * Assigned in init(), so updateCamera must not reach the layer before init() has run.
     */
    private lateinit var rainfallGradationLayer: MapOverlayLayer

    /**
     * While null, or not visible, updateRainfallGradation still releases removed objects but adds
     * nothing to draw.
     */
    private var condition: NTRainfallGradationCondition? = null

    /**
     * Chooses detailColor over colorMap for the colour table and is passed into every
     * NTRainfallKey.
     */
    var isDetail = false

    var rainfallConvertTimeListener: NTRainfallConvertTimeListener? = null

    /**
     * Shader and vertex data source of the layer; it is cleared and refilled with renderables on
     * every update.
     */
    private val dataSource = LockedDataSource()

    /**
     * Each RainfallTime has its own caches keyed by mesh name, so switching drawRainfallTime can
     * reuse bytes already loaded for other times.
     */
    private val binaryCacheMap = mutableMapOf<RainfallTime, CapacityLruCache<String, ByteArray>>()
    private val renderableCacheMap = mutableMapOf<RainfallTime, CapacityLruCache<String, PolygonRenderable>>()
    private val removedRenderable = mutableListOf<PolygonRenderable>()

    /**
     * Not an LRU cache; entries leave only through the renderable eviction listener or the clear
     * methods, which move them to removedTexture.
     */
    private val textureCacheMap = mutableMapOf<Pair<RainfallTime, String>, Texture>()
    private val removedTexture = mutableListOf<Texture>()

    /**
     * Separate camera used for mesh calculation; it takes the map camera's state and a reduced
     * request scale.
     */
    private val calculationCamera: NTNvProjectionCamera = GlTileCamera()

    /**
     * Cached data belongs to one convert time, so every assignment drops all caches; this includes
     * the assignment made by loadSuccessConvertTime in the middle of fetching.
     */
    var convertDate: Date? = null
        set(value) {
            field = value
            clearCache()
            invalidate()
        }

    /**
     * Only redraws, because each time already has its own caches.
     */
    var drawRainfallTime: RainfallTime = RainfallTime.CURRENT_TIME
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Neighbour offsets in mesh units, with Y growing upward, so TOP is (0, 1) and LEFT_BOTTOM is
     * (-1, -1).
     */
    enum class MeshPositionType(
        val offsetX: Int,
        val offsetY: Int
    ) {
        CENTER(0, 0),

        LEFT(-1, 0),
        TOP(0, 1),
        RIGHT(1, 0),
        BOTTOM(0, -1),

        LEFT_TOP(-1, 1),
        RIGHT_TOP(1, 1),
        LEFT_BOTTOM(-1, -1),
        RIGHT_BOTTOM(1, -1)
    }

    /**
     * Builds both caches for every RainfallTime, so map lookups by time find an entry.
     */
    init {
        for (time in RainfallTime.values()) {
            binaryCacheMap[time] = CapacityLruCache(DEFAULT_CACHE_SIZE)
            renderableCacheMap[time] =
                CapacityLruCache<String, PolygonRenderable>(DEFAULT_CACHE_SIZE).also { map ->
                    map.setListener { entry ->
                        val pair = Pair(time, entry.key)
                        // When a renderable is evicted, its texture and the renderable are parked
                        // for release on the next update rather than freed here.
                        textureCacheMap[pair]?.let {
                            removedTexture.add(it)
                        }
                        textureCacheMap.remove(pair)
                        removedRenderable.add(entry.value)
                    }
                }
        }
        // Convert times are formatted and parsed as Tokyo wall-clock minutes.
        CONVERT_TIME_DATE_FORMATTER.timeZone = FORMAT_TIME_ZONE
    }

    override fun init() {
        rainfallGradationLayer = mapGLContext.mapCamera.rainfallGradationLayer
        rainfallGradationLayer.also { layer ->
            layer.shader = dataSource
            layer.vertexBatch.setDataSource(dataSource)
        }
    }

    override fun onDestroy() {
        dataSource.destroy()
        super.onDestroy()
    }

    /**
     * Drops cached and parked textures and renderables without handing them to a GraphicContext or
     * calling destroy.
     */
    override fun onUnload() {
        super.onUnload()

        textureCacheMap.clear()
        removedTexture.clear()
        renderableCacheMap.values.forEach { map ->
            map.clear()
        }
        removedRenderable.clear()
    }

    @Synchronized
    fun setCondition(newCondition: NTRainfallGradationCondition) {
        // Setting the same condition again keeps all caches.
        if (condition == newCondition) return

        // Detaches the old condition so its status changes no longer reach this manager.
        condition?.statusChangeListener = null
        newCondition.statusChangeListener = object : NTRainfallGradationCondition.NTOnRainfallGradationStatusChangeListener {
            override fun onChangeStatus(isRefresh: Boolean) {
                // A refresh also drops the raw bytes; otherwise only textures and renderables are
                // rebuilt, for example so colours change without reloading data.
                if (isRefresh) {
                    clearCache()
                }
                clearDrawCache()
                invalidate()
            }
        }
        condition = newCondition
        clearCache()
        invalidate()
    }

    @Synchronized
    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        super.updateCamera(graphicContext, env)
        if (graphicContext != null && env != null) {
            updateRainfallGradation(graphicContext, env)
        }
    }

    /**
     * Parked textures and renderables are released before the condition checks, so disposal
     * happens even while the overlay is hidden.
     */
    private fun updateRainfallGradation(context: GraphicContext, env: RenderEnvironment) {
        dataSource.clear()
        removedTexture.forEach { texture ->
            context.releaseTexture(texture)
        }
        removedTexture.clear()
        removedRenderable.forEach { renderable ->
            renderable.destroy()
        }
        removedRenderable.clear()
        val condition = condition ?: return
        if (!condition.isVisible) return
        (env as MapContext2).let { camera ->

            val conversionScale = convertRequestScale(camera.camera.meshScale)
            calculationCamera.set(camera.camera)
            calculationCamera.setScaleInfoByTileZoomLevel(camera.camera.tileZoomLevel, conversionScale)
            // A null or empty mesh array means nothing to draw, so cached draw objects are parked
            // for release.
            val meshArray = calculationCamera.calcMeshArray() ?: run {
                clearDrawCache()
                return
            }
            if (meshArray.isEmpty()) {
                clearDrawCache()
                return
            }

            val rect = calculationCamera.boundingRect

            // 表示範囲の周囲を含むメッシュ数に合わせてキャッシュ量を変動させる
            val leftBottomMeshName = NTNvMesh.getName(rect.minLocation, calculationCamera.meshScale)
            val rightTopMeshName = NTNvMesh.getName(rect.maxLocation, calculationCamera.meshScale)
            val meshPoint = NTNvMesh.getRookPosition(leftBottomMeshName, rightTopMeshName)
            // Margin of three meshes on each axis covers the neighbour ring; a mesh offset of (2,
            // 1) gives 5 × 4 = 20 meshes, then capacity 30.
            resizeCache((meshPoint.x + 3) * (meshPoint.y + 3))

            // 本処理
            fetchRainfallIfNeeded(context, calculationCamera, meshArray.toList())
        }
    }

    private fun clearCache() {
        clearDrawCache()
        clearDataCache()
    }

    @Synchronized
    private fun clearDataCache() {
        binaryCacheMap.values.forEach { cache ->
            cache.clear()
        }
        removedTexture.addAll(textureCacheMap.values)
        textureCacheMap.clear()
        renderableCacheMap.values.forEach { map ->
            removedRenderable.addAll(map.values)
            map.clear()
        }
    }

    @Synchronized
    private fun clearDrawCache() {
        removedTexture.addAll(textureCacheMap.values)
        textureCacheMap.clear()
        renderableCacheMap.values.forEach { map ->
            removedRenderable.addAll(map.values)
            map.clear()
        }
    }

    /**
     * Returns all nine positions including CENTER; the !! throws if NTNvMesh cannot name a
     * neighbour.
     */
    private fun getAroundMeshList(baseMeshName: String): MutableMap<MeshPositionType, String> {
        val meshMap = mutableMapOf<MeshPositionType, String>()
        MeshPositionType.values().forEach { corner ->
            meshMap[corner] = NTNvMesh.getRookName(baseMeshName, corner.offsetX, corner.offsetY)!!
        }
        return meshMap
    }

    /**
     * A cached renderable for drawRainfallTime is drawn at once; otherwise all nine blocks are
     * looked up before one is built.
     */
    private fun fetchRainfallIfNeeded(context: GraphicContext, camera: NTNvProjectionCamera, meshList: List<String>) {
        meshList.forEach { meshName ->
            renderableCacheMap[drawRainfallTime]?.get(meshName)?.let { renderable ->
                dataSource.addRenderable(meshName, renderable)
            } ?: run {
                getAroundMeshList(meshName).apply {
                    val dataMap = mutableMapOf<MeshPositionType, ByteArray>()
                    forEach { (corner, meshName) ->
                        binaryCacheMap[drawRainfallTime]?.get(meshName)?.let { binary ->
                            dataMap[corner] = binary
                        } ?: run {
                            // Key carries the formatted convertDate, or null before any convert
                            // time is known, plus the detail flag.
                            val param = NTRainfallMainRequestParam(
                                meshName,
                                NTRainfallKey(convertDate?.let { CONVERT_TIME_DATE_FORMATTER.format(it) }, isDetail)
                            )
                            // A hit caches the bytes for every time in the result, not just the
                            // one being drawn.
                            getRainfallMainRequestResult(param)?.let { result ->
                                result.mainInfo.rainfallData.let { rainfallData ->
                                    rainfallData[drawRainfallTime]?.let { binary ->
                                        dataMap[corner] = binary
                                    }
                                    rainfallData.forEach { (time, binary) ->
                                        binaryCacheMap[time]?.put(meshName, binary)
                                    }
                                }
                                loadSuccessConvertTime(result.mainInfo.convertTime)
                            } ?: run {
                                // On a miss the block is queued, and a later camera update retries
                                // it from the loader's cache.
                                rainfallLoader.addMainRequestQueue(param)
                            }
                        }
                    }
                    // return@run leaves only this mesh; the loop goes on with the next mesh name.
                    if (dataMap.size < MeshPositionType.values().size) {
                        return@run
                    }
                    loadSuccessRainfall(context, camera, meshName, drawRainfallTime, dataMap)
                }
            }
        }
    }

    private fun isSnowEdgeEnabled(pixelBlobInfo: NTNvPixelBlobInfo): Boolean {
        // Elvis binds tighter than &&, so this is true only when the condition asks for snow edges
        // and the blob's data type matches.
        return condition?.isSnowEdge() ?: false && pixelBlobInfo.getDataType() == DATA_TYPE_RAIN_SNOW
    }

    private fun loadSuccessRainfall(
        context: GraphicContext,
        camera: NTNvProjectionCamera,
        meshName: String,
        time: RainfallTime,
        dataMap: Map<MeshPositionType, ByteArray>
    ) {
        // When no renderable can be built, nothing is cached, so the mesh is tried again on the
        // next update.
        val renderable = createRenderable(context, camera, meshName, time, dataMap) ?: return
        renderableCacheMap[time]?.put(meshName, renderable)
        dataSource.addRenderable(meshName, renderable)
    }

    private fun getRainfallMainRequestResult(requestParam: NTRainfallMainRequestParam): NTRainfallMainRequestResult? {
        // Prefers an exact key match for the current convert time and detail flag.
        rainfallLoader.getMainCacheData(requestParam)?.let {
            return it
        }

        // Falls back to the default-key entry, but only if its convert time equals convertDate; a
        // parse error leaves the result null.
        rainfallLoader.getMainCacheData(NTRainfallMainRequestParam(requestParam.meshName, NTRainfallKey()))?.let {
            try {
                val parsedDate = CONVERT_TIME_DATE_FORMATTER.parse(it.mainInfo.convertTime)
                if (convertDate == parsedDate) {
                    return it
                }
            } catch (e: Exception) {
                // NOP
            }
        }
        return null
    }

    @Synchronized
    private fun loadSuccessConvertTime(convertTime: String) {
        try {
            val parsedDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTime)
            // Adopts the loader's time when none is set or it differs, and the convertDate setter
            // then clears every cache and invalidates.
            if (parsedDate != null && (convertDate == null || parsedDate.compareTo(convertDate) != 0)) {
                convertDate = parsedDate
                rainfallConvertTimeListener?.onChange(convertDate)
            }
        } catch (e: ParseException) {
        }
    }

    /**
     * Both cache families of every time get the same capacity.
     */
    private fun resizeCache(meshNum: Int) {
        binaryCacheMap.forEach { (_, cache) ->
            cache.adjustCapacity((meshNum * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())
        }
        renderableCacheMap.forEach { (_, cache) ->
            cache.adjustCapacity((meshNum * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())
        }
    }

    private fun createRenderable(
        context: GraphicContext,
        camera: NTNvProjectionCamera,
        meshName: String,
        time: RainfallTime,
        dataMap: Map<MeshPositionType, ByteArray>
    ): PolygonRenderable? {
        val pixelBlobInfo = createPixelBlobInfo(meshName, dataMap)
        val bitmap = pixelBlobInfo?.pixelBlobToBitmap()
        // Both the blob and its bitmap are needed, and a blob without a bitmap is destroyed before
        // returning.
        if (pixelBlobInfo == null || bitmap == null) {
            pixelBlobInfo?.destroy()
            return null
        }
        val texture = context.createTexture(bitmap, Texture.TextureOptions())
        // Stored under the same time and mesh pair that the eviction listener removes.
        textureCacheMap[Pair(time, meshName)] = texture

        // Mesh corners at fractions (0, 0) and (1, 1) bound the polygon.
        val min = NTNvMesh.getLocation(meshName, 0f, 0f)!!
        val max = NTNvMesh.getLocation(meshName, 1f, 1f)!!
        val geometry = RectPolygonGeometry(min, max)

        // The blob's own extent can differ from the mesh rectangle, so the material gets both
        // areas.
        val pixelArea = NTGeoRect(pixelBlobInfo.getMinLocation(), pixelBlobInfo.getMaxLocation())
        val textureArea = NTGeoRect(min, max)
        val density = mapGLContext.resources.displayMetrics.density
        val material = context.gradientMaterial.apply {
            native.apply {
                setTexture(texture.native)
                texture.requireGlTexture()
                createIntToColorMap().forEach { (level, color) ->
                    setColor(level, color)
                }
                setSplit(pixelBlobInfo.getDataSplit(), pixelBlobInfo.getTextureSplit())
                setArea(pixelArea, textureArea)
                setGridLineEnabled(isSnowEdgeEnabled(pixelBlobInfo))
                // Uses the condition's gap when set, otherwise 7 × density.
                setGridLineGap(condition?.snowEdgeGap ?: (DEFAULT_SNOW_GRID_GAP * density))
                setGridLineWidth(DEFAULT_SNOW_GRID_WIDTH * density)
                setGridLineColor(SNOW_GRID_LINE_COLOR)
                setCamera(camera)
            }
        }

        // The blob is destroyed once the material has been configured; the texture keeps the
        // pixels.
        pixelBlobInfo.destroy()
        return PolygonRenderableImpl(geometry, material)
    }

    /**
     * Converts 0–255 ARGB channels to 0–1 floats; opaque 0xFF8000 becomes red 1.0, green about
     * 0.502, blue 0, alpha 1.0.
     */
    private fun createIntToColorMap(): MutableMap<Int, FloatColor> {
        val map = LinkedHashMap<Int, FloatColor>()
        if (isDetail) {
            condition?.detailColor?.forEach { (level, color) ->
                map[level.value] = FloatColor(
                    Color.red(color) / 255f,
                    Color.green(color) / 255f,
                    Color.blue(color) / 255f,
                    Color.alpha(color) / 255f
                )
            }
        } else {
            condition?.colorMap?.forEach { (level, color) ->
                map[level.value] = FloatColor(
                    Color.red(color) / 255f,
                    Color.green(color) / 255f,
                    Color.blue(color) / 255f,
                    Color.alpha(color) / 255f
                )
            }
        }
        return map
    }

    private fun createPixelBlobInfo(
        meshName: String,
        dataMap: Map<MeshPositionType, ByteArray>
    ): NTNvPixelBlobInfo? {
        // A renderable needs all nine blocks, so any missing one yields null.
        val center = dataMap[MeshPositionType.CENTER] ?: return null
        val left = dataMap[MeshPositionType.LEFT] ?: return null
        val top = dataMap[MeshPositionType.TOP] ?: return null
        val right = dataMap[MeshPositionType.RIGHT] ?: return null
        val bottom = dataMap[MeshPositionType.BOTTOM] ?: return null
        val leftTop = dataMap[MeshPositionType.LEFT_TOP] ?: return null
        val rightTop = dataMap[MeshPositionType.RIGHT_TOP] ?: return null
        val leftBottom = dataMap[MeshPositionType.LEFT_BOTTOM] ?: return null
        val rightBottom = dataMap[MeshPositionType.RIGHT_BOTTOM] ?: return null
        val blob = NTNvRainfallGridToPixelBlobBuilder.builder()
            .center(center)
            .left(left)
            .top(top)
            .right(right)
            .bottom(bottom)
            .leftTop(leftTop)
            .rightTop(rightTop)
            .leftBottom(leftBottom)
            .rightBottom(rightBottom)
            .build(meshName)
        return NTNvPixelBlobInfo(blob)
    }

    private fun convertRequestScale(meshScale: Int): Int {
        // A scale of -3 or -1 maps to -1, and 0 or 2 maps to 0.
        return if (meshScale <= -1) -1 else 0
    }

    /**
     * Called with the new convertDate whenever a loaded convert time replaces it.
     */
    interface NTRainfallConvertTimeListener {
        fun onChange(convertDate: Date?)
    }
}
