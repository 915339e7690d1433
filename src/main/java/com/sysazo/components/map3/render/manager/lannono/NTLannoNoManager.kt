/*
 * Builds drawable railway-line items from loaded line data and keeps the map layers in step with
 * an observed condition. On each camera update, under `lock`, it loads meta info and then main
 * info through the loader's cache. It then queues build tasks stamped with the current id of that
 * kind's request tracker and hands them to one background thread. That thread builds items outside
 * the lock and publishes them into the caches only if the tracker still matches the task's id;
 * otherwise it disposes them. The next camera update diffs the caches against what is showing,
 * updates the layers, and then disposes replaced items.
 */
package com.sysazo.components.map3.render.manager.lannono

import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMetaRequestParam
import com.sysazo.components.map3.options.access.loader.lannono.INTLannoNoLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.NTRequestIdTracker
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoCreateTask.NTLannoNoCreateTaskType
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import map.render.gl.GraphicContext
import java.util.ArrayDeque
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.properties.Delegates
import lannono.render.LannoNoDirectLayer
import lannono.render.LannoNoLayer

class NTLannoNoManager(
    mapGLContext: NTMapGLContext,
    private val loader: INTLannoNoLoader
) : NTAbstractGLManager(mapGLContext) {

    companion object {
        /**
         * Upper bound on tasks polled per dispatch pass. Enqueueing skips a kind that already has
         * a matching task, and stale tasks are pruned before dispatch, so a pass normally finds no
         * more than one task per kind.
         */
        private const val MAX_CREATE_COUNT = 16
        private const val LINE_COLLISION_RADIUS_DP = 14.0f
    }

    private lateinit var shapeLayer: LannoNoDirectLayer
    private lateinit var trafficInfolayer: LannoNoLayer
    /**
     * Built shape items keyed by line and direction. Shape tasks fill it; updateItems(SHAPE) or
     * clearCache empties it.
     */
    private val shapeItemCache = mutableMapOf<NTLannoNoMainInfo.NTLannoNoLineInfoKey, NTLannoNoItem>()
    /**
     * Selected-section items keyed by the string keys the selection builder returns; the same keys
     * are used in shapeLayer.
     */
    private val selectedItemCache = mutableMapOf<String, NTLannoNoItem>()
    /**
     * The single traffic information item, or null when none is built.
     */
    private var informationItemCache: NTLannoNoItem? = null
    /**
     * Queued build tasks; they are read and changed on updateCamera's locked path.
     */
    private val createTasks = ArrayDeque<NTLannoNoCreateTask>()
    private val itemExecutor = Executors.newSingleThreadExecutor()
    /**
     * Set when tasks are dispatched and cleared by a background task. While it is true,
     * tryCreateDrawItem dispatches nothing new.
     */
    private var isCreateBusy = false
    /**
     * Items replaced or dropped while a layer may still hold them. clearDisposeItems disposes them
     * after updateLayer has swapped them out.
     */
    private val disposeItem = mutableListOf<NTLannoNoItem>()
    /**
     * One tracker per item kind. A task records the tracker's current id when queued, and its
     * result is kept only if the tracker still matches that id.
     */
    private val shapeRequestTracker = NTRequestIdTracker()
    private val selectionRequestTracker = NTRequestIdTracker()
    private val trafficInfoRequestTracker = NTRequestIdTracker()

    /**
     * Collision radius in pixels for shape items; at a display density of 3.0 this is 14 × 3.0 =
     * 42.
     */
    private val lineCollidableRadius = mMapGLContext.resources.displayMetrics.density * LINE_COLLISION_RADIUS_DP

    private var latestMetaInfo: NTLannoNoMetaInfo? = null
    private var mainInfo: NTLannoNoMainInfo? = null

    /**
     * Keys of shape items currently added to shapeLayer, which updateLayer uses to work out what
     * to add and remove.
     */
    private val showingShapeKeys = LinkedHashSet<NTLannoNoMainInfo.NTLannoNoLineInfoKey>()
    private val showingSelectedKeys = LinkedHashSet<String>()
    /**
     * The information item whose renderables are in trafficInfolayer now; updateLayer compares it
     * by identity.
     */
    private var showingInformationItem: NTLannoNoItem? = null

    /**
     * Listeners waiting for main info, grouped by line id. They are answered once main info
     * arrives, or failed by clearCache.
     */
    private val pendingLoadListeners = mutableMapOf<String, MutableList<NTOnLannoNoLoadListener>>()

    /**
     * Setting a different condition rewires its listener and drops all cached and shown items
     * through checkCondition; setting an equal value does nothing.
     */
    var condition: NTLannoNoCondition? by Delegates.observable<NTLannoNoCondition?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) checkCondition(oldValue)
    }

    /**
     * Detaches the listener from the old condition so it stops driving this manager, then attaches
     * one to the new condition.
     */
    private fun checkCondition(oldValue: NTLannoNoCondition?) {
        oldValue?.statusChangeListener = null
        condition?.statusChangeListener = object : NTLannoNoCondition.NTLannoNoStatusChangeListener {
            override fun onChangeStatus(isRefresh: Boolean) {
                lock.withLock {
                    if (isRefresh) {
                        // A refresh gets a new shape id and drops the shape items, so the next
                        // camera update queues a rebuild under the new id.
                        shapeRequestTracker.issue()
                        updateItems(NTLannoNoItemType.SHAPE)
                    }
                }
                invalidate()
            }

            override fun onChangeSelection(rellineIdList: Set<NTLannoNoSection>) {
                lock.withLock {
                    selectionRequestTracker.issue()
                    // Clearing the busy flag lets the next camera update dispatch the new
                    // selection task at once. The executor has one thread, so that task still runs
                    // after any task in progress.
                    isCreateBusy = false
                }
                invalidate()
            }

            override fun onChangeTrafficInformation() {
                lock.withLock {
                    trafficInfoRequestTracker.issue()
                }
                invalidate()
            }
        }
        // キャッシュリソースのクリア
        lock.withLock {
            clearCache()
            // After the trackers are reset, a non-empty traffic list needs a fresh id for its item
            // to be queued again.
            if (!condition?.trafficInformationList.isNullOrEmpty()) {
                trafficInfoRequestTracker.issue()
            }
        }
        invalidate()
    }

    /**
     * Drops queued tasks whose tracker no longer matches their id, so superseded requests are
     * never started.
     */
    private fun checkUnnecessaryCreateTasks() {
        createTasks.removeAll { task ->
            !trackerFor(task.taskType).matches(task.requestId)
        }
    }

    /**
     * Returns to the not-loaded state: trackers, main info, pending listeners (each one is
     * failed), then shown items, cached items and deferred items. Layers are emptied before the
     * items they held are disposed.
     */
    private fun clearCache() {
        shapeRequestTracker.reset()
        selectionRequestTracker.reset()
        trafficInfoRequestTracker.reset()
        mainInfo = null
        pendingLoadListeners.forEach { (rellineId, listeners) ->
            listeners.forEach { it.onLoadFailed(rellineId) }
        }
        pendingLoadListeners.clear()
        clearShowItems()
        shapeItemCache.values.forEach { it.dispose() }
        shapeItemCache.clear()
        selectedItemCache.values.forEach { it.dispose() }
        selectedItemCache.clear()
        informationItemCache?.dispose()
        informationItemCache = null
        clearDisposeItems()
    }

    /**
     * Disposes items deferred by updateItems or by cache replacement.
     */
    private fun clearDisposeItems() {
        disposeItem.forEach { it.dispose() }
        disposeItem.clear()
    }

    /**
     * Empties both layers and the showing records but keeps the caches, so items can be shown
     * again without a rebuild.
     */
    private fun clearShowItems() {
        shapeLayer.clearItems()
        trafficInfolayer.clearCache()
        showingShapeKeys.clear()
        showingSelectedKeys.clear()
        showingInformationItem = null
    }

    private val lock = ReentrantLock()

    /**
     * Decides which build tasks the current condition needs. Shapes are queued only while the
     * shape cache is empty. Selection and traffic tasks are queued only while their tracker is
     * active and the condition has data. If that data became empty, the tracker is reset and the
     * cached items are dropped instead. Example: selected sections go from two to none with two
     * cached items, so both move to disposeItem and nothing is queued.
     */
    private fun createTasks(mainInfo: NTLannoNoMainInfo) {
        if (shapeItemCache.isEmpty()) {
            enqueueTaskIfAbsent(
                shapeRequestTracker,
                NTLannoNoCreateTaskType.Shape,
                mainInfo
            )
        }
        val currentSelectedLines = condition?.selectedSections
        if (!currentSelectedLines.isNullOrEmpty() && selectionRequestTracker.isActive) {
            enqueueTaskIfAbsent(
                selectionRequestTracker,
                NTLannoNoCreateTaskType.Selection(currentSelectedLines),
                mainInfo
            )
        }
        else if (currentSelectedLines.isNullOrEmpty() && selectedItemCache.isNotEmpty()) {
            selectionRequestTracker.reset()
            updateItems(NTLannoNoItemType.SELECTED)
            invalidate()
        }
        val currentTrafficInfo = condition?.trafficInformationList
        if (trafficInfoRequestTracker.isActive) {
            if (!currentTrafficInfo.isNullOrEmpty()) {
                enqueueTaskIfAbsent(
                    trafficInfoRequestTracker,
                    NTLannoNoCreateTaskType.TrafficInfo(currentTrafficInfo),
                    mainInfo
                )
            }
            else {
                trafficInfoRequestTracker.reset()
                if (informationItemCache != null) {
                    updateItems(NTLannoNoItemType.INFORMATION)
                    invalidate()
                }
            }
        }
    }

    private fun enqueueTaskIfAbsent(
        tracker: NTRequestIdTracker,
        taskType: NTLannoNoCreateTaskType,
        mainInfo: NTLannoNoMainInfo
    ) {
        // Skips queuing when a task of the same kind already carries an id that the tracker
        // matches. Kinds are compared by class, so two Selection tasks with different sections
        // count as duplicates.
        if (createTasks.none { task ->
                task.taskType::class == taskType::class
                        && tracker.matches(task.requestId)
            }
        ) {
            createTasks.add(
                NTLannoNoCreateTask(
                    taskType,
                    tracker.currentId,
                    mainInfo
                )
            )
        }
    }

    private fun executeSelectionTask(
        graphicContext: GraphicContext,
        condition: NTLannoNoCondition,
        task: NTLannoNoCreateTask,
        mainInfo: NTLannoNoMainInfo
    ) {
        // Runs on the executor thread; the builder calls happen outside the lock.
        val selection = task.taskType as NTLannoNoCreateTaskType.Selection
        // Builds the priority items first and returns the keys still left to build.
        val (priorityItems, remainingKeys) = NTLannoNoSelectionBuilder.buildPriorityItems(
            graphicContext,
            mainInfo,
            selection.sections,
            condition.selectionSettings,
            condition.styleSettings
        )
        // Priority items are published right away so they can be drawn before the rest are built.
        // A replaced item goes to disposeItem, and a superseded result is disposed.
        lock.withLock {
            if (selectionRequestTracker.matches(task.requestId)) {
                priorityItems.forEach { (key, item) ->
                    selectedItemCache.put(key, item)?.let { disposeItem.add(it) }
                }
            } else {
                priorityItems.values.forEach { it.dispose() }
            }
            isCreateBusy = false
        }
        invalidate()
        val remainingItems = NTLannoNoSelectionBuilder.buildRemainingItems(
            graphicContext,
            mainInfo,
            remainingKeys,
            condition.selectionSettings,
            condition.styleSettings
        )
        if (remainingItems.isNotEmpty()) {
            lock.withLock {
                if (selectionRequestTracker.matches(task.requestId)) {
                    remainingItems.forEach { (key, item) ->
                        selectedItemCache.put(key, item)?.let { disposeItem.add(it) }
                    }
                    // The selection's final set is the priority keys plus the remaining keys.
                    // Cached items under any other key are deferred for disposal and removed.
                    // Example: cache {a, b, c} with produced {a, d} leaves {a, d}, and b and c are
                    // queued for disposal.
                    val producedKeys = priorityItems.keys + remainingItems.keys
                    disposeItem.addAll(selectedItemCache.filterKeys { it !in producedKeys }.values)
                    selectedItemCache.keys.retainAll(producedKeys)
                    selectionRequestTracker.consumeIfMatch(task.requestId)
                } else {
                    remainingItems.values.forEach { it.dispose() }
                }
                isCreateBusy = false
            }
            invalidate()
            return
        }
        // With nothing left to build, the request is finished without pruning other keys.
        lock.withLock {
            isCreateBusy = false
            selectionRequestTracker.consumeIfMatch(task.requestId)
        }
    }

    private fun executeShapeTask(
        graphicContext: GraphicContext,
        condition: NTLannoNoCondition,
        task: NTLannoNoCreateTask,
        mainInfo: NTLannoNoMainInfo
    ) {
        // Builds one shape item per railway line entry, skipping entries for which the factory
        // returns null.
        val items = mainInfo.railwayLines.mapNotNull { (key, value) ->
            NTLannoNoItemFactory.createShapeItem(
                graphicContext,
                condition.styleSettings,
                value,
                key.direction,
                lineCollidableRadius
            )?.let { key to it }
        }.toMap()
        lock.withLock {
            // Kept only if the shape tracker still matches; each replaced item is deferred for
            // disposal.
            if (shapeRequestTracker.matches(task.requestId)) {
                items.forEach { (key, item) ->
                    shapeItemCache.put(key, item)?.let { disposeItem.add(it) }
                }
                shapeRequestTracker.consumeIfMatch(task.requestId)
            } else {
                items.values.forEach { it.dispose() }
            }
            isCreateBusy = false
        }
        invalidate()
    }

    private fun executeTrafficInfoTask(
        graphicContext: GraphicContext,
        task: NTLannoNoCreateTask,
        mainInfo: NTLannoNoMainInfo
    ) {
        val trafficInfo = task.taskType as NTLannoNoCreateTaskType.TrafficInfo
        // The factory gets every railway line and the whole traffic list, and may return null.
        val item = NTLannoNoItemFactory.createTrafficInfoItem(
            graphicContext,
            mainInfo.railwayLines,
            trafficInfo.trafficInformationList
        )
        lock.withLock {
            if (trafficInfoRequestTracker.matches(task.requestId)) {
                // The previous item is deferred, not disposed, because trafficInfolayer may still
                // hold its renderables until updateLayer swaps them.
                informationItemCache?.let { disposeItem.add(it) }
                informationItemCache = item
                trafficInfoRequestTracker.consumeIfMatch(task.requestId)
            } else {
                item?.dispose()
            }
            isCreateBusy = false
        }
        invalidate()
    }

    /**
     * One pass runs meta, main info, task queuing, dispatch, layer sync and disposal in that
     * order. It returns early until meta info is available.
     */
    private fun updateLannoNo(
        graphicContext: GraphicContext,
        shapeRequestId: Long = shapeRequestTracker.currentId,
        condition: NTLannoNoCondition
    ) {
        fetchMetaRequestIfNeeded()
        val metaInfo = latestMetaInfo ?: return
        fetchMainRequestIfNeeded(
            shapeRequestId,
            metaInfo.serial
        )
        mainInfo?.let { shapeManagerMainInfo ->
            createTasks(shapeManagerMainInfo)
        }
        checkUnnecessaryCreateTasks()
        tryCreateDrawItem(graphicContext)
        updateLayer(condition)
        // Disposal runs last, after updateLayer has taken replaced items out of the layers.
        clearDisposeItems()
    }

    /**
     * Both lateinit layers must be set here before clearShowItems or updateLayer reads them.
     */
    override fun init() {
        shapeLayer = glLayerHelper.route.lannoNoLayer
        trafficInfolayer = glLayerHelper.route.lannoNoInfoLayer
    }

    override fun onDestroy() {
        lock.withLock {
            super.onDestroy()
            clearCache()
            // tryCreateDrawItem checks isShutdown under the same lock, so nothing is dispatched
            // after this.
            itemExecutor.shutdownNow()
        }
    }

    override fun onStop() {
        lock.withLock {
            super.onStop()
            clearCache()
        }
    }

    override fun onUnload() {
        lock.withLock {
            super.onUnload()
            clearCache()
        }
    }

    /**
     * Answers at once when main info is loaded and fails at once when no condition is set.
     * Otherwise the listener waits in pendingLoadListeners until main info arrives or clearCache
     * fails it.
     */
    fun requestLannoNoData(rellineId: String, listener: NTOnLannoNoLoadListener) {
        lock.withLock {
            val info = mainInfo
            if (info != null) {
                resolveListener(rellineId, listener, info)
                return
            }
            if (condition == null) {
                listener.onLoadFailed(rellineId)
                return
            }
            pendingLoadListeners.getOrPut(rellineId) { mutableListOf() }.add(listener)
        }
    }

    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        if (graphicContext == null || env == null) return
        lock.withLock {
            val currentCondition = condition
            if (currentCondition == null) {
                clearCache()
                return
            }
            // Hidden, or outside the zoom range: the layers are emptied but the caches are kept.
            // env must be a MapContext2 for this check.
            if (!currentCondition.isVisible ||
                !currentCondition.zoomRange.isInRange((env as MapContext2).camera.tileZoomLevel)
            ) {
                clearShowItems()
                return
            }
            // Trackers are activated here so createTasks will queue work. Selection and traffic
            // are activated only when the condition has data and nothing of that kind is cached
            // yet.
            if (!shapeRequestTracker.isActive) {
                shapeRequestTracker.issue()
            }
            if (!selectionRequestTracker.isActive &&
                !currentCondition.selectedSections.isEmpty() &&
                selectedItemCache.isEmpty()
            ) {
                selectionRequestTracker.issue()
            }
            if (!trafficInfoRequestTracker.isActive &&
                currentCondition.trafficInformationList.isNotEmpty() &&
                informationItemCache == null
            ) {
                trafficInfoRequestTracker.issue()
            }
            updateLannoNo(graphicContext, shapeRequestId = shapeRequestTracker.currentId, condition = currentCondition)
        }
    }

    /**
     * Does nothing once main info is set, or while the serial is null or blank. On a loader cache
     * hit it stores main info and answers waiting listeners. Otherwise it queues a request, and
     * later passes check the cache again.
     */
    private fun fetchMainRequestIfNeeded(requestId: Long, serial: String?) {
        if (mainInfo != null) return
        if (serial != null && serial.isNotBlank()) {
            val requestParam = NTLannoNoMainRequestParam(serial)
            val cachedData = loader.getMainCacheData(requestParam)
            if (cachedData != null) {
                mainInfo = cachedData.info
                resolvePendingLoadListeners(cachedData.info)
                invalidate()
            } else {
                loader.addMainRequestQueue(requestParam)
            }
        }
    }

    /**
     * Returns while the held meta info is the loader's latest. New meta info from the cache resets
     * everything through clearCache, including main info, so main info is fetched again with the
     * new serial.
     */
    private fun fetchMetaRequestIfNeeded() {
        val metaInfo = latestMetaInfo
        if (metaInfo != null && loader.isLatestMeta(metaInfo.serial)) return
        val requestParam = NTLannoNoMetaRequestParam()
        val cachedData = loader.getMetaCacheData(requestParam)
        if (cachedData != null) {
            latestMetaInfo = cachedData.metaInfo
            clearCache()
            invalidate()
        } else {
            loader.addMetaRequestQueue(requestParam)
        }
    }

    private fun resolveListener(
        rellineId: String,
        listener: NTOnLannoNoLoadListener,
        info: NTLannoNoMainInfo
    ) {
        // Uses the first entry whose lineId matches, so when a line has several directions only
        // that entry's data and direction are reported.
        val entry = info.railwayLines.entries.firstOrNull { it.key.lineId == rellineId }
        if (entry != null) {
            listener.onLoaded(rellineId, NTLannoNoData.createData(entry.value.property, entry.key.direction))
        } else {
            listener.onLoadFailed(rellineId)
        }
    }

    private fun resolvePendingLoadListeners(info: NTLannoNoMainInfo) {
        pendingLoadListeners.forEach { (rellineId, listeners) ->
            listeners.forEach { resolveListener(rellineId, it, info) }
        }
        pendingLoadListeners.clear()
    }

    /**
     * Dispatches queued tasks to the background thread unless a dispatch is still running, the
     * executor is shut down, or the queue is empty. The condition is captured here and used by
     * every task in this pass.
     */
    private fun tryCreateDrawItem(graphicContext: GraphicContext) {
        if (isCreateBusy
            || itemExecutor.isShutdown
            || createTasks.isEmpty()) return
        val cloneCondition = condition ?: return
        isCreateBusy = true
        // 一度に取り出すタスクは最大MAX_CREATE_COUNT件まで
        for (x in 0 until MAX_CREATE_COUNT) {
            // An empty queue yields null, and the remaining iterations then do nothing.
            val task = createTasks.poll() ?: continue
            itemExecutor.execute {
                // Rechecked on the background thread, since a newer request may have arrived after
                // queuing; a skipped task still clears the busy flag.
                if (!trackerFor(task.taskType).matches(task.requestId)) {
                    lock.withLock {
                        isCreateBusy = false
                    }
                    invalidate()
                    return@execute
                }
                // Main info is read under the lock because clearCache may set it to null
                // meanwhile.
                val cloneMainInfo = lock.withLock { mainInfo }
                if (cloneMainInfo != null) {
                    when (task.taskType) {
                        NTLannoNoCreateTaskType.Shape -> {
                            executeShapeTask(graphicContext, cloneCondition, task, cloneMainInfo)
                        }

                        is NTLannoNoCreateTaskType.Selection -> {
                            executeSelectionTask(graphicContext, cloneCondition, task, cloneMainInfo)
                        }

                        is NTLannoNoCreateTaskType.TrafficInfo -> {
                            executeTrafficInfoTask(graphicContext, task, cloneMainInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves cached items of one kind into disposeItem rather than disposing them now, since layers
     * may still reference them. For shapes the layer and showing keys are cleared too, so
     * updateLayer adds the rebuilt items afresh. Selected and information items are resynced by
     * updateLayer on its own.
     */
    private fun updateItems(target: NTLannoNoItemType) {
        when (target) {
            NTLannoNoItemType.SHAPE -> {
                disposeItem.addAll(shapeItemCache.values)
                shapeItemCache.clear()
                shapeLayer.clearItems(NTLannoNoItemType.SHAPE)
                showingShapeKeys.clear()
            }
            NTLannoNoItemType.SELECTED -> {
                disposeItem.addAll(selectedItemCache.values)
                selectedItemCache.clear()
            }
            NTLannoNoItemType.INFORMATION -> {
                informationItemCache?.let { disposeItem.add(it) }
                informationItemCache = null
            }
        }
    }

    enum class NTLannoNoItemType {
        SHAPE,
        SELECTED,
        INFORMATION
    }

    /**
     * Syncs the layers with the caches. Shapes are diffed against showingShapeKeys, and a shape is
     * visible only when its line has a railwayType whose style is visible. Example: showing {A},
     * cache {A, B}, with A's style now hidden and B's visible, adds B and removes A.
     */
    private fun updateLayer(condition: NTLannoNoCondition) {
        val metaMap = mainInfo?.railwayLines
        fun isShapeVisible(key: NTLannoNoMainInfo.NTLannoNoLineInfoKey): Boolean {
            val info = metaMap?.get(key) ?: return false
            val type = info.railwayType ?: return false
            val style = condition.styleSettings[type]
            return style?.isVisible == true
        }
        val addItems = shapeItemCache.filter { !showingShapeKeys.contains(it.key) && isShapeVisible(it.key) }
        val removeKeys = shapeItemCache.filter { showingShapeKeys.contains(it.key) && !isShapeVisible(it.key) }.keys
        showingShapeKeys.addAll(addItems.keys)
        showingShapeKeys.removeAll(removeKeys)
        addItems.forEach { (key, item) ->
            shapeLayer.addItem(NTLannoNoItemType.SHAPE, item, key.toKeyString())
        }
        removeKeys.forEach { key ->
            val type = NTLannoNoItemType.SHAPE
            val keyString = key.toKeyString()
            // Removal edits the layer's maps directly under the layer's own lock, and also drops
            // each collidable of the removed item.
            shapeLayer.lock.withLock {
                when (type) {
                    NTLannoNoItemType.SHAPE -> {
                        shapeLayer.shapeItems.remove(keyString)?.collidables?.forEach { collidable ->
                            shapeLayer.collidablesByKey.remove(collidable.key)
                        }
                    }
                    NTLannoNoItemType.SELECTED -> {
                        shapeLayer.selectedItems.remove(keyString)
                    }
                    NTLannoNoItemType.INFORMATION -> Unit
                }
            }
        }
        // Selected items are cleared and re-added on every pass.
        shapeLayer.clearItems(NTLannoNoItemType.SELECTED)
        showingSelectedKeys.clear()
        selectedItemCache.forEach { (key, item) ->
            shapeLayer.addItem(NTLannoNoItemType.SELECTED, item, key)
        }
        showingSelectedKeys.addAll(selectedItemCache.keys)
        // Identity comparison: the traffic layer is rebuilt only when a different item object is
        // cached, including a change to null.
        if (showingInformationItem !== informationItemCache) {
            trafficInfolayer.clearCache()
            informationItemCache?.let { item ->
                val renderableSet = item.renderables.toSet()
                trafficInfolayer.lock.withLock {
                    trafficInfolayer.renderables.addAll(renderableSet)
                }
            }
            showingInformationItem = informationItemCache
        }
    }

    /**
     * Layer key that joins lineId and direction with an underscore.
     */
    private fun NTLannoNoMainInfo.NTLannoNoLineInfoKey.toKeyString(): String {
        return "${lineId}_${direction}"
    }

    /**
     * Maps a task kind to the tracker that stamps and validates it.
     */
    private fun trackerFor(taskType: NTLannoNoCreateTaskType): NTRequestIdTracker {
        return when (taskType) {
            is NTLannoNoCreateTaskType.Shape -> shapeRequestTracker
            is NTLannoNoCreateTaskType.Selection -> selectionRequestTracker
            is NTLannoNoCreateTaskType.TrafficInfo -> trafficInfoRequestTracker
        }
    }
}
