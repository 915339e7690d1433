/*
 * Station name labels and their icon grids are built here for each map mesh and zoom level, and
 * drawn items are cached per mesh and level. Each update() call records the request id, sizes both
 * LRU caches to the requested set, fetches meta info and then per-mesh main info from the loader,
 * and starts at most one background job. That job rasterizes name text into create tasks, and the
 * next update() turns those tasks into drawable items. The caches and the task list are shared
 * between the caller of update() and the executor thread, so both sides touch them only while
 * holding lock.
 */
package com.sysazo.components.map3.render.manager.stationpoint

import android.graphics.PointF
import app.map.poi.StationPointGroup
import app.map.poi.StationPointIconItem
import app.map.poi.StationPointTextItem
import app.mapicon.ConcatTexture2D
import app.mapicon.IconSprite
import app.mapicon.SpriteTexture
import app.util4.DatumSettings
import app.util4.MeshPaletteLevel
import map.render.gl.GraphicContext
import maps.util.CapacityLruCache
import com.sysazo.components.map3.options.access.loader.INTStationPointLoader
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointKey
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMetaRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationRasterizer
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointCreateTask
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointIconObjectData
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointItem
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointLabelGroup
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointObjectData
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointTextObjectData
import com.sysazo.components.map3.render.ndk.NTNvMesh
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.locks.ReentrantLock
import map.traffic.AnchorPosition
import map.traffic.NodeNameKey
import kotlin.concurrent.withLock
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * The listener supplies palettes and the icon texture, receives label clicks, and is told through
 * onUpdate() whenever new data could change what is drawn.
 */
class NTStationPointLoadHelper(
    private val context: NTMapGLContext,
    private val loader: INTStationPointLoader,
    private val datumSettings: DatumSettings,
    private val rendererExecutor: ExecutorService,
    private val listener: NTStationPointLoadHelperListener
) {

    /**
     * Holds the result of calcIconGridInfo: the icon count, the whole grid's size in pixels and
     * one offset per icon, measured from the grid's center.
     */
    data class IconGridInfo(
        val count: Int,
        val gridSizeWidth: Float,
        val gridSizeHeight: Float,
        val iconOffsets: List<PointF>
    )

    /**
     * Lays count icons out in a near-square grid filled row by row, with a short last row
     * centered.
     */
    class IconGrid(val count: Int) {
        val cols = ceil(sqrt(count.toDouble())).toInt()
        /**
         * For example, count=5 gives cols=3 and rows=2, and gridTable becomes [3, 2]; count=3
         * gives cols=2, rows=2 and [2, 1].
         */
        val rows = ceil(count.toDouble() / cols.toDouble()).toInt()
        /**
         * Per-row icon counts, filled row by row.
         */
        val gridTable = IntArray(rows).also { array ->
            (0 until count).forEach { i ->
                array[i / cols] += 1
            }
        }

        /**
         * Returns a position in cell units, or (0,0) for an index out of range. A row with fewer
         * icons than cols is shifted by half of the missing cells. With count=5, index 3 gives y=1
         * and x=0+(3-2)/2=0.5, which centers the two icons of the last row.
         */
        fun getGridOffset(index: Int): PointF {
            if (index < 0 || index >= count) {
                return PointF(0F, 0F)
            }
            val y = (index / cols).toFloat()
            val x = (index % cols) + (cols - gridTable[y.toInt()]) / 2F
            return PointF(x, y)
        }
    }

    /**
     * Set on each update(); tasks built for any other id are disposed instead of being cached.
     */
    private var latestRequestId = 0L
    /**
     * Guards dataCache, drawCache, createTaskList and isRasterizeBusy across the update() thread
     * and the executor thread.
     */
    private val lock = ReentrantLock()
    /**
     * Applied to each label as it is created; setClickable() also pushes a change to labels that
     * are already cached.
     */
    private var isClickable: Boolean = false

    // meta表情報
    private var metaInfo: NTStationPointMetaInfo? = null

    // 共有データ
    private val dataCache = CapacityLruCache<String, NTStationPointMainInfo>(1)

    // 描画データ
    private val drawCache = CapacityLruCache<MeshPaletteLevel, NTStationPointItem>(1)
    /**
     * Filled by rasterizeTextAsync on the executor and drained by createStationPointItem inside
     * update().
     */
    private val createTaskList = ArrayList<NTStationPointCreateTask>()

    // テキストラスタライズ
    private var isRasterizeBusy = false
    /**
     * Used only on the executor thread to set each palette's layer for a mesh's scale and zoom
     * level before paints are read; destroyed in onDestroy().
     */
    private val paletteCamera = NTNvProjectionCamera()
    private val rasterizer = NTMapAnnotationRasterizer()

    /**
     * Built once from the base datum and used in every meta and main request parameter.
     */
    private val stationPointKey = NTStationPointKey(datumSettings.baseDatum)

    /**
     * Chooses which node name a feature shows; a feature with no name in this language gets no
     * label.
     */
    private var language = NodeNameKey.JA

    /**
     * Disposes any item the draw cache hands to its listener, so items the cache drops do not keep
     * their label resources.
     */
    init {
        drawCache.setListener { entry ->
            entry.value.dispose()
        }
    }

    /**
     * Returns an empty info for a count of zero or less, so a station with no valid icons still
     * gets a text label and a zero-size touch area.
     */
    private fun calcIconGridInfo(count: Int, iconWidth: Float, iconHeight: Float): IconGridInfo {
        if (count <= 0) {
            return IconGridInfo(0, 0F, 0F, emptyList())
        }
        val grid = IconGrid(count)
        val gridSizeWidth = grid.cols * iconWidth
        val gridSizeHeight = grid.rows * iconHeight
        // Moving every cell by half of the spare grid size centers the grid on the anchor point.
        // With cols=3 and iconWidth=10, offsetX is -10, so the three icon x offsets are -10, 0 and
        // 10.
        val offsetX = (iconWidth - gridSizeWidth) / 2F
        val offsetY = (iconHeight - gridSizeHeight) / 2F
        val iconOffsets = ArrayList<PointF>(count)
        for (i in 0..<count) {
            val pos = grid.getGridOffset(i)
            val x = pos.x * iconWidth + offsetX
            val y = pos.y * iconHeight + offsetY
            iconOffsets.add(PointF(x, y))
        }
        return IconGridInfo(count, gridSizeWidth, gridSizeHeight, iconOffsets)
    }

    /**
     * Moves the text half the icon grid's size away from the anchor along the gravity's axis so it
     * sits beside the grid. Any other gravity shifts it on both axes.
     */
    private fun calcTextOffset(gravity: AnchorPosition, paletteOffset: PointF, gridSizeWidth: Float, gridSizeHeight: Float): PointF {
        return when (gravity) {
            AnchorPosition.LEFT -> PointF(paletteOffset.x + gridSizeWidth / 2F, paletteOffset.y)
            AnchorPosition.RIGHT -> PointF(paletteOffset.x - gridSizeWidth / 2F, paletteOffset.y)
            AnchorPosition.TOP -> PointF(paletteOffset.x, paletteOffset.y + gridSizeHeight / 2F)
            AnchorPosition.BOTTOM -> PointF(paletteOffset.x, paletteOffset.y - gridSizeHeight / 2F)
            else -> PointF(paletteOffset.x + gridSizeWidth / 2F, paletteOffset.y + gridSizeHeight / 2F)
        }
    }

    /**
     * Builds one station's label group: an icon grid centered on the station coordinate with one
     * touch group around it, plus a name label placed beside the grid. Both kinds of label forward
     * clicks to the listener.
     */
    private fun createLabelGroup(
        graphicContext: GraphicContext,
        objectData: NTStationPointObjectData,
        iconConcatTexture2D: ConcatTexture2D
    ): NTStationPointLabelGroup {
        val coordinate = objectData.feature.coordinate
        val property = objectData.feature.property

        // アイコンラベルの作成
        // アイコンは均等配置にし、矩形としたときの中心がコントロールポイントとなるようにする
        val objectList = objectData.iconObjectList
        val iconLabels = ArrayList<StationPointIconItem>(objectList.size)
        // Cell size is the texture size scaled by display density over the texture's unit size,
        // plus ICON_PADDING density-scaled pixels, so icons do not touch.
        val scale = context.resources.displayMetrics.density / iconConcatTexture2D.unitSize
        val margin = context.resources.displayMetrics.density * ICON_PADDING
        val iconWidth = iconConcatTexture2D.width * scale + margin
        val iconHeight = iconConcatTexture2D.height * scale + margin
        val info = calcIconGridInfo(objectList.size, iconWidth, iconHeight)
        objectList.forEachIndexed { index, data ->
            val iconLabel = StationPointIconItem(context, coordinate, data.ntjCode.toInt(), data.paint, property) { stationPointData, topLeft ->
                listener.onClickStationPointLabel(stationPointData, topLeft)
            }
            iconLabel.setIconSprite(IconSprite(iconConcatTexture2D, data.paint.iconPos))
            iconLabel.scale = scale
            // getOrNull keeps an icon at the center if the grid info has fewer offsets than icons,
            // as in the empty info returned for a count of zero.
            val paletteOffset = info.iconOffsets.getOrNull(index) ?: PointF(0F, 0F)
            iconLabel.setOffset(paletteOffset)
            iconLabel.setClickable(isClickable)
            iconLabels.add(iconLabel)
        }
        // アイコングループ（タッチ範囲）の作成
        val iconGroup = StationPointGroup(coordinate, property, info.gridSizeWidth, info.gridSizeHeight, iconLabels)

        // 名称ラベルの作成
        val textObject = objectData.textObject
        val textLabel = StationPointTextItem(context, coordinate, textObject.ntjCode.toInt(), textObject.paint, property) { stationPointData, topLeft ->
            listener.onClickStationPointLabel(stationPointData, topLeft)
        }
        textLabel.setSprite(SpriteTexture(graphicContext, textObject.bitmap))
        val anchor = AnchorPosition.fromValue(textObject.paint.origin)
        // The gravity is set while holding the label's monitor, and the value read back from the
        // label decides the text offset.
        synchronized(textLabel) {
            textLabel.labelPaint.gravity = anchor
        }
        val gravity = textLabel.labelPaint.gravity
        val paletteOffset = PointF(0F, 0F)
        val offset = calcTextOffset(gravity, paletteOffset, info.gridSizeWidth, info.gridSizeHeight)
        textLabel.setOffset(offset)
        textLabel.setClickable(isClickable)

        return NTStationPointLabelGroup(textLabel, iconGroup, property)
    }

    /**
     * Runs inside update() while holding lock. It turns every pending task into an item, caches
     * items for the latest request and disposes the rest.
     */
    private fun createStationPointItem(graphicContext: GraphicContext) {
        // With no icon texture yet, the pending tasks stay in the list and are tried again on the
        // next update().
        val iconConcatTexture2D = listener.getIconConcatTexture(NTMapRegion.DEFAULT) ?: return

        createTaskList.forEach { task ->
            val labelGroupList = task.objectList.map {
                createLabelGroup(graphicContext, it, iconConcatTexture2D)
            }
            val item = NTStationPointItem(labelGroupList)
            // A task built for an older request is dropped even though it was fully built, so a
            // stale view never enters the cache.
            if (task.requestId == latestRequestId) {
                drawCache.put(task.meshPaletteLevel, item)
            } else {
                item.dispose()
            }
        }
        createTaskList.clear()
    }

    /**
     * Returns null, and so no label, when the node name is missing, the annotation code is not
     * numeric or the palette paint is invalid; otherwise it rasterizes the name into a bitmap.
     */
    private fun createStationPointObjectData(palette: INTNvPalette, feature: NTStationPointPointFeature): NTStationPointObjectData? {
        val nodeName = feature.property.getNodeName(language) ?: return null
        val annotationId = feature.property.annotationNtjCode.toLongOrNull() ?: return null
        val annotationPaint = palette.getAnnotationPaint(annotationId)
        if (!annotationPaint.isValid) {
            // 不正はスキップ
            return null
        }
        val matPaint = palette.getMatPaint(annotationId)
        val bitmap = rasterizer.createTextBitmap(annotationPaint, matPaint, nodeName, true)

        val textObject = NTStationPointTextObjectData(annotationId, annotationPaint, bitmap)
        // Icon codes that are not numeric or that have no icon paint in this palette are dropped,
        // so the icon list may be empty.
        val ntjCodes = feature.property.ntjCodes.mapNotNull { it.toLongOrNull() }
        val iconObjects = ntjCodes.mapNotNull { ntjCode ->
            palette.getIconPaint(ntjCode)?.let { iconPaint ->
                NTStationPointIconObjectData(ntjCode, iconPaint)
            }
        }
        return NTStationPointObjectData(feature, textObject, iconObjects)
    }

    /**
     * Main data is keyed by the meta serial, so nothing is fetched until meta info exists. A
     * cached hit is stored and triggers a redraw; a miss is queued with the loader.
     */
    private fun fetchMainInfo(requestMeshList: List<String>) {
        metaInfo?.let { meta ->
            requestMeshList.forEach { meshCode ->
                // 共通データの整理
                val param = NTStationPointMainRequestParam(stationPointKey, meta.serial, meshCode)
                val result = loader.getMainCacheData(param)
                if (result != null) {
                    dataCache.put(meshCode, result.mainInfo)
                    invalidate()
                } else {
                    loader.addMainRequestQueue(param)
                }
            }
        }
    }

    /**
     * Keeps the current meta when the loader reports its serial as latest. Otherwise it takes
     * cached meta if present, or else queues a request.
     */
    private fun fetchMetaInfo() {
        val meta = metaInfo
        if (meta != null && loader.isLatestMeta(meta.serial)) {
            // metaは最新
            return
        }
        // When meta already exists, the request is built with the extra true argument rather than
        // the key-only form.
        val param = if (meta == null) {
            NTStationPointMetaRequestParam(stationPointKey)
        } else {
            NTStationPointMetaRequestParam(stationPointKey, true)
        }
        val result = loader.getMetaCacheData(param)
        if (result != null) {
            metaInfo = result.metaInfo
            invalidate()
        } else {
            loader.addMetaRequestQueue(param)
        }
    }

    /**
     * Uses only the default region's palette when it exists; otherwise it uses the palettes of all
     * available regions in their given order, or returns null when none can be found.
     */
    private fun getOrderedPalettes(): List<INTNvPalette>? {
        listener.getDrawPalette(NTMapRegion.DEFAULT)?.let {
            return listOf(it)
        }

        val regions = listener.getAvailablePaletteRegions() ?: return null
        return regions.mapNotNull {
            listener.getDrawPalette(it)
        }.ifEmpty {
            null
        }
    }

    private fun invalidate() = listener.onUpdate()

    /**
     * Runs on the executor. For each mesh level it rasterizes the name of every feature and queues
     * one create task for it.
     */
    private fun rasterizeTextAsync(requestId: Long, requiredMeshLevelList: List<MeshPaletteLevel>) {
        val orderedPalettes = getOrderedPalettes() ?: return
        if (orderedPalettes.isEmpty()) return

        requiredMeshLevelList.forEach { meshPaletteLevel ->
            val info = lock.withLock {
                dataCache[meshPaletteLevel.mesh]
            } ?: return@forEach
            val scale = NTNvMesh.getScale(meshPaletteLevel.mesh)
            // Palette layers depend on scale and zoom, so they are set for this mesh level before
            // any paint is read.
            paletteCamera.setScaleInfoByTileZoomLevel(meshPaletteLevel.zoomLevel.toFloat(), scale)
            orderedPalettes.forEach {
                it.updateLayer(paletteCamera.meshScale, paletteCamera.meshZoom.toFloat())
            }

            // A feature takes its data from the first palette, in order, that can produce it;
            // features that no palette can produce are left out.
            val objectList = info.pointFeatureList.mapNotNull { feature ->
                orderedPalettes.mapNotNull {
                    createStationPointObjectData(it, feature)
                }.firstOrNull()
            }
            val task = NTStationPointCreateTask(requestId, meshPaletteLevel, objectList)
            lock.withLock {
                createTaskList.add(task)
            }
        }
    }

    /**
     * Starts a background rasterization only if no job is running and the executor is still open.
     * Mesh levels that are already drawn or have a pending task are skipped.
     */
    private fun tryRasterizeText(requestId: Long, meshLevelList: List<MeshPaletteLevel>) {
        // テキストデータが準備でき次第ラスタライズを実行
        if (isRasterizeBusy || rendererExecutor.isShutdown) {
            return
        }
        val requiredMeshList = meshLevelList.filter { !drawCache.containsKey(it) }

        // 既にラスタライズ済みのものは無視
        val createdRequiredMeshLevelList = requiredMeshList.filter { required ->
            createTaskList.none {
                required == it.meshPaletteLevel
            }
        }
        if (createdRequiredMeshLevelList.isNotEmpty()) {
            // Set before submitting so that later update() calls do not start a second job until
            // this one clears it.
            isRasterizeBusy = true
            try {
                rendererExecutor.execute {
                    rasterizeTextAsync(requestId, createdRequiredMeshLevelList)
                    // The flag is cleared under lock, and invalidate() then asks for another
                    // update, which builds the new tasks and can start rasterizing levels that
                    // were skipped meanwhile.
                    lock.withLock {
                        isRasterizeBusy = false
                    }
                    invalidate()
                }
            } catch (e: RejectedExecutionException) {
                // If the executor rejects the job, nothing will clear the flag later, so it is
                // reset here.
                isRasterizeBusy = false
            }

        }
    }

    /**
     * Disposes every drawn item before clearing both caches; metaInfo and pending tasks are left
     * in place.
     */
    public fun clearCache() {
        lock.withLock {
            drawCache.entries.forEach {
                it.value.dispose()
            }
            drawCache.clear()
            dataCache.clear()
        }
    }

    /**
     * The dataCache read looks unused, but it refreshes that mesh's LRU position so the main data
     * of visible meshes is not evicted. Returns null until the item has been built.
     */
    public fun getCacheData(meshPaletteLevel: MeshPaletteLevel): NTStationPointItem? {
        return lock.withLock {
            // 共有データLRU更新
            dataCache[meshPaletteLevel.mesh]

            // 描画データLRU更新
            val oldData = drawCache[meshPaletteLevel]
            return@withLock oldData
        }
    }

    public fun isClickable(): Boolean = isClickable

    /**
     * Clears the caches first, then destroys the palette camera that background jobs use.
     */
    public fun onDestroy() {
        clearCache()
        paletteCamera.destroy()
    }

    /**
     * Drops only the drawn items; main data and meta stay cached, so items can be rebuilt without
     * fetching again.
     */
    public fun onUnload() {
        drawCache.entries.forEach {
            it.value.dispose()
        }
        drawCache.clear()
    }

    /**
     * Labels built later read the new field in createLabelGroup, and labels that are already
     * cached are updated here.
     */
    public fun setClickable(clickable: Boolean) {
        isClickable = clickable
        lock.withLock {
            drawCache.entries.forEach { stationPointItem ->
                stationPointItem.value.labelGroupList.forEach { stationPointLabelGroup ->
                    stationPointLabelGroup.textLabel.setClickable(clickable)
                    stationPointLabelGroup.iconGroupLabel.labels.forEach { stationPointIconLabel ->
                        stationPointIconLabel.setClickable(clickable)
                    }
                }
            }
        }
    }

    /**
     * Each call drives one step in this order: fetch meta, fetch the missing main data, start
     * rasterizing and build items from finished tasks. Anything not ready is picked up by a later
     * call after invalidate().
     */
    public fun update(graphicContext: GraphicContext, requestId: Long, meshLevelList: List<MeshPaletteLevel>) {
        lock.withLock {
            latestRequestId = requestId
            // LRUのキャパシティ調整
            val meshList = meshLevelList.map { it.mesh }
            // Capacity follows the size of the request list, so the caches grow and shrink with
            // the visible set. dataCache gets one slot per list entry, even when several levels
            // share a mesh.
            dataCache.adjustCapacity(meshList.size)
            drawCache.adjustCapacity(meshLevelList.size)

            // メタ・メッシュ情報の取得
            fetchMetaInfo()
            // Only meshes whose main data is not cached are fetched from the loader.
            val queryingMeshList = meshList.filter { !dataCache.containsKey(it) }
            fetchMainInfo(queryingMeshList)

            // テキストラスタライズ
            tryRasterizeText(requestId, meshLevelList)

            // 駅ラベルの生成
            createStationPointItem(graphicContext)
        }
    }

    companion object {

        /**
         * Spacing in density-independent units, added to each icon cell's width and height.
         */
        private const val ICON_PADDING = 0.5f
    }

}
