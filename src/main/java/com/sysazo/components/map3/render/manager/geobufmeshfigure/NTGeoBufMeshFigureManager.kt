/*
 * Keeps one geobuf mesh figure overlay per loader key in sync with the map camera. At construction
 * each loader gets a resource that bundles its load helper, a layer slot filled in init(), a
 * display condition, a request id and the set of items it currently shows. On every updateCamera
 * pass, each resource whose condition is visible at the current tile zoom works out its visible
 * mesh codes with a scratch projection camera in the loader's datum. It asks its helper to load
 * them, then moves cached items into or out of its layer by a diff. The manager's reentrant lock
 * serializes camera passes, lifecycle calls and setters, while each layer's own lock guards its
 * item list.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure

import app.map.MapCameraController
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import com.sysazo.components.map3.options.access.loader.INTGeoBufMeshFigureLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.geobufmeshfigure.type.NTGeoBufMeshFigureItem
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.GraphicContext
import maps.util.GeoUtils
import overlay.GeoBufMeshLineLayer
import overlay.OverlayGroupLayer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class NTGeoBufMeshFigureManager(
    private val mapGLContext: NTMapGLContext,
    private val geoBufMeshFigureLoaderMap: Map<String, INTGeoBufMeshFigureLoader>
) : NTAbstractGLManager(mapGLContext) {

    /**
     * showItemList mirrors the items this manager has put into the layer, and updateLayer diffs
     * against it; requestId stays NO_REQUEST_ID until the first visible pass.
     */
    class NTGeoBufMeshFigureResource(
        val helper: NTGeoBufMeshFigureLoadHelper,
        val loader: INTGeoBufMeshFigureLoader,
        var layer: GeoBufMeshLineLayer?,
        var condition: NTGeoBufMeshFigureCondition?,
        var requestId: Long = NO_REQUEST_ID,
        val showItemList: MutableSet<NTGeoBufMeshFigureItem> = mutableSetOf()
    )

    private lateinit var geoBufMeshFigureGroupLayer: OverlayGroupLayer
    private val resourceMap: Map<String, NTGeoBufMeshFigureResource>
    /**
     * Scratch camera shared by every resource; each pass overwrites its state, and onDestroy frees
     * it.
     */
    private val calculationCamera = NTNvProjectionCamera()
    /**
     * Must be reentrant, because clearCache calls clearShowItems and setGeoBufMeshFigureCondition
     * calls clearCache, and each of them takes this lock again.
     */
    private val lock = ReentrantLock()

    init {
        // The key set is fixed here and matches the loader map, so later lookups by an unknown key
        // find nothing.
        resourceMap = geoBufMeshFigureLoaderMap.map {
            val keyName = it.key
            val loader = it.value
            keyName to NTGeoBufMeshFigureResource(
                helper = NTGeoBufMeshFigureLoadHelper(
                    context = mapGLContext,
                    keyName = keyName,
                    loader = loader,
                    listener = object : NTGeoBufMeshFigureLoadHelperListener {
                        // A helper update requests a redraw, so a later updateCamera pass can
                        // place the newly cached items.
                        override fun onUpdate() {
                            invalidate()
                        }
                    }
                ),
                loader = loader,
                layer = null,
                condition = null
            )
        }.toMap()
    }

    override fun init() {
        // Layers are matched by the same key; if the group has no layer for a key, resource.layer
        // stays null and layer writes for it are skipped.
        geoBufMeshFigureGroupLayer = getGLLayerHelper().route.geoBufMeshFigureGroupLayer
        resourceMap.forEach { (keyName, resource) ->
            resource.layer = geoBufMeshFigureGroupLayer.itemsByKey[keyName]
        }
    }

    /**
     * Only forwards to the helpers; shown items and caches are left as they are, unlike onStop.
     */
    override fun onUnload() {
        lock.withLock {
            resourceMap.forEach { (_, resource) ->
                resource.helper.onUnload()
            }
            super.onUnload()
        }
    }

    override fun onStop() {
        lock.withLock {
            clearCacheAll()
            super.onStop()
        }
    }

    override fun onDestroy() {
        lock.withLock {
            // Caches and shown items are cleared before the helpers are destroyed.
            calculationCamera.destroy()
            clearCacheAll()
            resourceMap.forEach { (_, resource) ->
                resource.helper.onDestroy()
            }
            super.onDestroy()
        }
    }

    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        if (graphicContext == null || env == null) return
        lock.withLock {
            resourceMap.forEach { (_, resource) ->
                updateGeoBufMeshFigure(graphicContext, env, resource)
            }
        }
    }

    private fun updateGeoBufMeshFigure(
        graphicContext: GraphicContext,
        env: RenderEnvironment,
        resource: NTGeoBufMeshFigureResource
    ) {
        // ジオバッファ図形表示不可
        val condition = resource.condition
        // A null condition disables the resource: its request id, helper cache and shown items are
        // all reset.
        if (condition == null) {
            clearCache(resource)
            return
        }
        // env must be a MapContext2; the cast throws otherwise.
        if (!condition.isVisible || !condition.isValidZoom((env as MapContext2).camera.getTileZoomLevel())) {
            // Hidden or out-of-zoom only removes the shown items and keeps the cache and request
            // id, so showing it again can reuse the loaded data.
            clearShowItems(resource)
            return
        }

        // ジオバッファリクエスト開始時間設定
        if (resource.requestId == NO_REQUEST_ID) {
            // Set once and kept across camera moves until clearCache resets it, so the helper sees
            // one id per request session.
            resource.requestId = System.nanoTime()
        }

        val mapEnv = env as MapContext2
        val camera = mapEnv.camera
        val mapDatum = mapEnv.datumSettings.datum

        // ジオバッファ図形情報更新
        val sourceDatum = resource.loader.getSourceInfo().datum

        // Caps the pixel scale at condition.dataMaxScale: if toPixels gives 2000 and dataMaxScale
        // is 1000, 1000 is used; if it gives 500, 500 is used.
        val dataScale = if (mMapGLContext.mapCamera.zoomConverter.toPixels(camera.getTileZoomLevel()) > condition.dataMaxScale) condition.dataMaxScale
        else mMapGLContext.mapCamera.zoomConverter.toPixels(camera.getTileZoomLevel())

        calculationCamera.set(camera)
        // The location is converted from the map datum into the loader's datum, so the mesh codes
        // match the source data.
        calculationCamera.setLocation(GeoUtils.convertLocation(camera.getLocation(), mapDatum, sourceDatum))
        calculationCamera.setScaleInfoByTileZoomLevel(camera.getTileZoomLevel(), dataScale)

        val meshArray = calculationCamera.calcDrawRectMeshArray().toList()

        // The helper is updated before the diff, so already cached meshes show at once; meshes
        // still loading appear on a later pass after onUpdate.
        resource.helper.update(sourceDatum, meshArray, resource.requestId)
        updateLayer(meshArray, resource)
    }

    /**
     * Example: shown {A,B} and cache gives {B,C}, so A is removed, C is added and showItemList
     * becomes {B,C}. A mesh with no cached item yields nothing, so its old item is removed.
     */
    private fun updateLayer(meshArray: List<String>, resource: NTGeoBufMeshFigureResource) {
        // 前回との差分のみ削除
        val deleteItems = mutableListOf<NTGeoBufMeshFigureItem>().apply {
            addAll(resource.showItemList)
        }
        // 追加分のみ追加
        val addItems = mutableListOf<NTGeoBufMeshFigureItem>().apply {
            meshArray.forEach {
                resource.helper.getCacheData(it)?.let {
                    add(it)
                }
            }
        }
        // Matching relies on the items' equality, both between the two lists and against
        // showItemList.
        deleteItems.removeAll(addItems)
        addItems.removeAll(resource.showItemList)
        // 削除処理
        deleteItems.forEach { item ->
            resource.layer?.let { layer ->
                layer.lock.withLock {
                    layer.figureItems.remove(item)
                }
            }
        }
        // 追加処理
        addItems.forEach { item ->
            resource.layer?.let { layer ->
                layer.lock.withLock {
                    layer.figureItems.add(item)
                }
            }
        }
        // 表示項目にも反映
        resource.showItemList.removeAll(deleteItems)
        // Updated even when resource.layer is null, so tracking continues without a layer.
        resource.showItemList.addAll(addItems)
    }

    private fun clearShowItems(resource: NTGeoBufMeshFigureResource) {
        lock.withLock {
            if (resource.showItemList.isNotEmpty()) {
                // 既存を削除
                resource.showItemList.forEach { item ->
                    geoBufMeshFigureGroupLayer.itemsByKey[resource.helper.keyName]?.let { layer ->
                        layer.lock.withLock {
                            layer.figureItems.remove(item)
                        }
                    }
                }
                resource.showItemList.clear()
            }
        }
    }

    private fun clearCache(resource: NTGeoBufMeshFigureResource) {
        lock.withLock {
            resource.requestId = NO_REQUEST_ID
            resource.helper.clearCache()
            clearShowItems(resource)
        }
    }

    private fun clearCacheAll() {
        lock.withLock {
            resourceMap.forEach { (_, resource) ->
                clearCache(resource)
            }
        }
    }

    fun getKeyNameList(): List<String> {
        return resourceMap.keys.toList()
    }

    fun setClickable(keyName: String, clickable: Boolean) {
        lock.withLock {
            resourceMap[keyName]?.helper?.setClickable(clickable)
        }
    }

    fun setGeoBufMeshFigureCondition(keyName: String, condition: NTGeoBufMeshFigureCondition?) {
        lock.withLock {
            val targetResource = resourceMap[keyName] ?: return

            // An equal condition is a no-op, so the listener is not registered again and the cache
            // is kept.
            if (targetResource.condition == condition) return

            // Detaches the old condition, so its later status changes no longer touch this
            // resource.
            targetResource.condition?.setGeoBufMeshFigureStatusChangeListener(null)

            condition?.let { argCondition ->
                argCondition.setGeoBufMeshFigureStatusChangeListener(object : NTGeoBufMeshFigureCondition.NTOnGeoBufMeshFigureStatusChangeListener {
                    override fun onChangeStatus(isRefresh: Boolean) {
                        // Only a refresh drops the cache and shown items; otherwise only priority
                        // and LOD are reapplied.
                        if (isRefresh) {
                            clearCache(targetResource)
                        }
                        targetResource.layer?.sortOrder = argCondition.layerPriority
                        targetResource.helper.setLodEnabled(argCondition.isLodEnabled)
                        invalidate()
                    }
                })
            }

            targetResource.condition = condition
            // With no condition, priority falls back to 0 and LOD to enabled.
            targetResource.layer?.sortOrder = targetResource.condition?.layerPriority ?: 0
            targetResource.helper.setLodEnabled(targetResource.condition?.isLodEnabled ?: true)
            // Any real condition change clears the cache and shown items, so the next pass loads
            // afresh.
            clearCache(targetResource)
            invalidate()
        }
    }

    fun clearAllCondition() {
        // The lock is taken per key inside each call, not once across all keys.
        resourceMap.forEach { (keyName, _) ->
            setGeoBufMeshFigureCondition(keyName, null)
        }
    }

    fun setOnGeoBufMeshFigureClickListener(keyName: String, listener: MapCameraController.ModeTag?) {
        lock.withLock {
            resourceMap[keyName]?.helper?.setClickListener(listener)
        }
    }

    fun isClickable(keyName: String): Boolean {
        // Reads without the lock; an unknown key gives false.
        return resourceMap[keyName]?.helper?.isClickable() ?: false
    }

    fun setGeoBufMeshFigureCallback(keyName: String, callback: MapCameraController.ViewTag) {
        lock.withLock {
            resourceMap[keyName]?.helper?.setCallback(callback)
        }
    }

    companion object {
        /**
         * Marks a resource with no active request; set again by clearCache.
         */
        private const val NO_REQUEST_ID = -1L
    }
}
