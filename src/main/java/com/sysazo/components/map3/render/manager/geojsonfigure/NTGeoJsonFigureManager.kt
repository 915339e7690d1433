/*
 * Loads GeoJSON strings into map figures on a background thread and keeps them in step with a
 * normal and an overlay render layer. addGeoJsonFigure queues a load task and returns its
 * condition at once. On each updateCamera pass the manager merges finished items into its cache,
 * adds or removes cached items in the layers by visibility and zoom, and then starts the next
 * queued task if none is running. The worker parses the JSON, asks the callback to turn each
 * feature into line or polygon info, groups features whose info compares equal, and builds
 * renderables and collidables per group. The task queue and item sets are read and written under
 * one ReentrantLock, and init must run before any update or click setter because both layers are
 * assigned there.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure

import android.text.TextUtils
import app.map.overlay.FeatureRoadClickListener
import cc.NameHelper
import com.google.gson.JsonSyntaxException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonLineFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonMultiLineFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonMultiPointFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonPointFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonPolygonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonTypeAdapter
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureFeatureData
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureItem
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureLineCollidable
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureLineItem
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureLineRenderable
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureLoadTask
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigurePointCollidable
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigurePointItem
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigurePointRenderable
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigurePolygonCollidable
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigurePolygonItem
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigurePolygonRenderable
import app.map.MapCameraController.GeoJsonFigureCallback
import app.map.MapCameraController.GeoJsonFigureClickAllListener
import app.map.MapCameraController.LayerTag as GeoJsonFigureClickListener
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import com.google.gson.JsonObject
import com.google.gson.GsonBuilder
import app.util4.DatumSettings
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import geojson.GeoJsonFigureLayer
import map.render.gl.GraphicContext
import map.render.gl.LineCollidable
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import map.render.gl.PointCollidable
import map.render.gl.PointRenderable
import map.render.gl.PointShapeImpl
import map.render.gl.PolygonCollidable
import map.render.gl.PolygonRenderable
import map.render.gl.PolygonRenderableImpl
import map.render.gl.PolygonShapeImpl

/**
 * GeoJson図形を描画する機能です。
 */
internal class NTGeoJsonFigureManager(mapGLContext: NTMapGLContext) : NTAbstractGLManager(mapGLContext) {

    companion object {
        /**
         * Touch radius for line hit testing in dp; the constructor turns it into pixels.
         */
        private const val LINE_COLLISION_RADIUS_DP = 14f
    }

    /**
     * Guards the task queue, the cache and layer sets, and the callback field, which are touched
     * from the caller, render and worker threads.
     */
    private val lock = ReentrantLock()

    /**
     * Finished items that have been merged and can be shown; updateLayerItem picks its layer
     * contents from this list.
     */
    private val itemCacheList = ArrayList<NTGeoJsonFigureItem>()
    /**
     * Items the worker has just built, waiting for the next render pass to move them into
     * itemCacheList or destroy them.
     */
    private val addCacheItemSet = LinkedHashSet<NTGeoJsonFigureItem>()
    /**
     * Conditions whose figures must be dropped; updateCacheItem destroys matching items and then
     * empties this set.
     */
    private val removeCacheConditionSet = LinkedHashSet<NTGeoJsonFigureCondition>()
    /**
     * One worker thread, so tasks are built one at a time in queue order.
     */
    private val createExecutor = Executors.newSingleThreadExecutor()
    /**
     * Pending loads in FIFO order; the head stays in the list while it runs, so a removal during
     * the build can be detected afterwards.
     */
    private val createTaskList = LinkedList<NTGeoJsonFigureLoadTask>()
    /**
     * Source of item ids that make the renderable and collidable keys of each item distinct.
     */
    private var itemCounter = 0L
    /**
     * True while a task is on the worker; tryCreateGeoJsonFigure starts nothing new until the
     * worker clears it.
     */
    private var isCreateBusy: Boolean = false

    /**
     * Items currently added to one of the two layers.
     */
    private val showLayerItemSet = LinkedHashSet<NTGeoJsonFigureItem>()
    /**
     * Scratch set reused by updateLayerItem for items leaving the layers; it is empty between
     * passes.
     */
    private val removeLayerItemSet = LinkedHashSet<NTGeoJsonFigureItem>()
    /**
     * Scratch set reused by updateLayerItem for items entering the layers; it is empty between
     * passes.
     */
    private val addLayerItemSet = LinkedHashSet<NTGeoJsonFigureItem>()

    /**
     * Assigned in init(); using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var geoJsonFigureLayer: GeoJsonFigureLayer
    private lateinit var overlayGeoJsonFigureLayer: GeoJsonFigureLayer

    private var clickable: Boolean = false
    private var callback: GeoJsonFigureCallback? = null
    private var onClickAllListener: GeoJsonFigureClickAllListener? = null
    private var onClickListener: GeoJsonFigureClickListener? = null
    private val datumSettings: DatumSettings = mapGLContext.mapCamera.datumSettings
    /**
     * Set once in the init block from the display density.
     */
    private val lineCollisionRadius: Float

    init {
        val resources = mMapGLContext.resources
        val density = resources.displayMetrics.density
        // For example, at density 2.0 the radius is 14 × 2.0 = 28 pixels.
        lineCollisionRadius = LINE_COLLISION_RADIUS_DP * density
    }


    /**
     * LineFeature を分類します
     *
     * @param feature             GeoJsonLineFeatureインスタンス
     * @param condition           GeoJsonFigureCondition
     * @param geoFigureCallback   GeoJsonFigureCallback
     * @param dstLineInfoMap      NTGeoJsonFigureLineInfoのマップ
     */
    private fun classifyLineFeature(feature: NTGeoJsonLineFeature,
                                    condition: NTGeoJsonFigureCondition,
                                    geoFigureCallback: GeoJsonFigureCallback,
                                    dstLineInfoMap: MutableMap<NTGeoJsonFigureLineInfo, MutableList<GeoJsonFigureFeatureEntry>>) {
        // A feature without geometry is skipped without reporting an error.
        val lineStringGeometry = feature.lineStringGeometry ?: return

        // Converts the coordinates from the condition's datum to the base datum, so every item is
        // built in one coordinate system.
        val locationListToBaseDatum = lineStringGeometry.getLocationListToBaseDatum(condition.datum, datumSettings)
        if (locationListToBaseDatum.isEmpty()) {
            // 座標列が空ですので除外
            return
        }

        // GeoJsonFile.properties
        val mapTag = feature.properties ?: JsonObject()
        // Missing properties were replaced by an empty JsonObject, so the callback never
        // receives null. A null or empty result drops the feature.
        val lineInfoList = geoFigureCallback.createLines(condition, locationListToBaseDatum, mapTag)
        if (lineInfoList.isNullOrEmpty()) {
            // 実装側でnullを返された場合除外
            return
        }

        // The single line is wrapped in a list so line, multi-line and polygon features share one
        // entry type.
        val geoJsonFigureFeatureEntry = GeoJsonFigureFeatureEntry(listOf(locationListToBaseDatum), mapTag)

        // 同じ条件のマップに追加: LocationList, GeoJsonFeatureのpropertiesのタグを維持する
        for (lineInfo in lineInfoList) {
            // Features whose line info compares equal share one map entry, so they become one line
            // item with one geometry; the LinkedHashMap keeps first-seen order.
            dstLineInfoMap.getOrPut(lineInfo) {
                mutableListOf()
            }.add(geoJsonFigureFeatureEntry)
        }
    }

    /**
     * MultiLineFeature を分類します
     *
     * @param feature             NTGeoJsonMultiLineFeatureインスタンス
     * @param condition           GeoJsonFigureCondition
     * @param geoFigureCallback   GeoJsonFigureCallback
     * @param dstLineInfoMap      NTGeoJsonFigureLineInfoのマップ
     */
    private fun classifyMultiLineFeature(feature: NTGeoJsonMultiLineFeature,
                                         condition: NTGeoJsonFigureCondition,
                                         geoFigureCallback: GeoJsonFigureCallback,
                                         dstLineInfoMap: MutableMap<NTGeoJsonFigureLineInfo, MutableList<GeoJsonFigureFeatureEntry>>) {
        // Same flow as classifyLineFeature, but every line of the feature stays in one entry.
        val multiLineStringGeometry = feature.multiLineStringGeometry ?: return

        // Each inner list is one line string of the feature, converted to the base datum.
        val locationsListToBaseDatum = multiLineStringGeometry.getLocationsListToBaseDatum(condition.datum, datumSettings)
        if (locationsListToBaseDatum.isEmpty()) {
            // 座標列が空ですので除外
            return
        }

        // GeoJsonFile.properties
        val mapTag = feature.properties ?: JsonObject()
        val geoJsonFigureLineInfoList = geoFigureCallback.createMultiLines(condition, locationsListToBaseDatum, mapTag)
        // If the callback returns several infos, the same entry is added under each of them, so
        // the feature is drawn once per info.
        if (geoJsonFigureLineInfoList.isNullOrEmpty()) {
            // 実装側でnullを返された場合除外
            return
        }

        // 同じ条件のマップに追加: LocationList, GeoJsonFeatureのtagsを維持する
        val geoJsonFigureFeatureEntry = GeoJsonFigureFeatureEntry(locationsListToBaseDatum, mapTag)
        for (lineInfo in geoJsonFigureLineInfoList) {
            dstLineInfoMap.getOrPut(lineInfo) {
                mutableListOf()
            }.add(geoJsonFigureFeatureEntry)
        }
    }

    /**
     * MultiPoint Featureを分類します
     *
     * @param feature                  GeoJsonMultiPointFeatureインスタンス
     * @param condition                GeoJsonFigureCondition
     * @param geoFigureCallback        GeoJsonFigureCallback
     * @param dstPointInfoMap          NTGeoJsonFigurePointInfoのマップ
     */
    private fun classifyMultiPointFeature(feature: NTGeoJsonMultiPointFeature,
                                          condition: NTGeoJsonFigureCondition,
                                          geoFigureCallback: GeoJsonFigureCallback,
                                          dstPointInfoMap: MutableMap<NTGeoJsonFigurePointInfo, MutableList<GeoJsonFigurePointFeatureEntry>>) {
        val multiPointGeometry = feature.multiPointGeometry ?: return

        // Converts every point of the feature to the base datum before handing the list to the
        // callback.
        val locationListToBaseDatum = multiPointGeometry.getLocationListToBaseDatum(condition.datum, datumSettings)
        if (locationListToBaseDatum.isEmpty()) {
            // 座標列が空ですので除外
            return
        }

        // GeoJsonFile.properties
        val mapTag = feature.properties ?: JsonObject()
        geoFigureCallback.updateFigure(condition, locationListToBaseDatum, mapTag)
    }

    /**
     * PointFeatureを分類します
     *
     * @param feature         GeoJsonPointFeatureインスタンス
     * @param condition           GeoJsonFigureCondition
     * @param geoFigureCallback   GeoJsonFigureCallback
     * @param dstPointInfoMap     NTGeoJsonFigurePointInfoのマップ
     */
    private fun classifyPointFeature(feature: NTGeoJsonPointFeature,
                                     condition: NTGeoJsonFigureCondition,
                                     geoFigureCallback: GeoJsonFigureCallback,
                                     dstPointInfoMap: MutableMap<NTGeoJsonFigurePointInfo, MutableList<GeoJsonFigurePointFeatureEntry>>) {
        val pointGeometry = feature.pointGeometry ?: return

        // A null location means the point could not be converted or had no coordinate.
        val location = pointGeometry.getLocationToBaseDatum(condition.datum, datumSettings)
        if (location == null) {
            // 座標列が空ですので除外
            return
        }

        // GeoJsonFile.properties
        val mapTag = feature.properties ?: JsonObject()
        geoFigureCallback.updateFigurePoint(condition, mapTag, location)
    }

    /**
     * PolygonFeatureを分類します
     *
     * @param feature         GeoJsonPolygonFeatureインスタンス
     * @param condition           GeoJsonFigureCondition
     * @param geoFigureCallback   GeoJsonFigureCallback
     * @param dstPolygonInfoMap   NTGeoJsonFigurePolygonInfoのマップ
     */
    private fun classifyPolygonFeature(feature: NTGeoJsonPolygonFeature,
                                       condition: NTGeoJsonFigureCondition,
                                       geoFigureCallback: GeoJsonFigureCallback,
                                       dstPolygonInfoMap: MutableMap<NTGeoJsonFigurePolygonInfo, MutableList<GeoJsonFigureFeatureEntry>>) {
        // Same flow as the line case, but the callback returns at most one polygon info per
        // feature.
        val polygonGeometry = feature.polygonGeometry ?: return

        val locationsListToBaseDatum = polygonGeometry.getLocationListToBaseDatum(condition.datum, datumSettings)
        if (locationsListToBaseDatum.isEmpty()) {
            // 座標列が空ですので除外
            return
        }
        // GeoJsonFile.properties
        val mapTag = feature.properties ?: JsonObject()
        // A null polygon info from the callback drops this feature only; the other features go on.
        val geoJsonFigurePolygonInfo = geoFigureCallback.createPolygon(condition, locationsListToBaseDatum, mapTag)
                ?: return

        // 同じ条件のマップに追加: LocationList, GeoJsonFeatureのtagsを維持する
        val geoJsonFigureFeatureEntry = GeoJsonFigureFeatureEntry(listOf(locationsListToBaseDatum), mapTag)
        // Polygons with equal info are merged into one polygon item.
        dstPolygonInfoMap.getOrPut(geoJsonFigurePolygonInfo) {
            mutableListOf()
        }.add(geoJsonFigureFeatureEntry)
    }

    /**
     * GeoJson図形アイテムを作成します
     */
    private fun createGeoJsonFigureItem(creatingTask: NTGeoJsonFigureLoadTask) {
        // Without a callback nothing is built or reported; the worker loop still removes the task
        // afterwards.
        val geoFigureCallback = callback ?: return

        // TextUtils.isEmpty is true for both null and an empty string.
        if (TextUtils.isEmpty(creatingTask.geoJson)) {
            geoFigureCallback.onFigureError(creatingTask.condition, NTGeoJsonFigureErrorType.EMPTY_DATA)
            return
        }

        val geoJsonRoot: NTAbstractGeoJsonRoot? = try {
            // The type adapter lets Gson choose the concrete feature subclass for each entry of
            // the abstract feature list.
            val mapper = GsonBuilder().apply {
                registerTypeAdapter(NTAbstractGeoJsonFeature::class.java, NTGeoJsonTypeAdapter())
            }.create()
            // Each failure path reports exactly one error type and leaves geoJsonRoot null, so the
            // method returns at the next check.
            mapper.fromJson(creatingTask.geoJson, NTAbstractGeoJsonRoot::class.java).also {
                if (it == null) {
                    geoFigureCallback.onFigureError(creatingTask.condition, NTGeoJsonFigureErrorType.UNKNOWN)
                }
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is reported as INVALID_SYNTAX; any other exception falls to UNKNOWN
            // below.
            geoFigureCallback.onFigureError(creatingTask.condition, NTGeoJsonFigureErrorType.INVALID_SYNTAX)
            null
        } catch (e: Exception) {
            geoFigureCallback.onFigureError(creatingTask.condition, NTGeoJsonFigureErrorType.UNKNOWN)
            null
        }
        if (geoJsonRoot == null) {
            return
        }

        // A root without a features key is reported differently from one whose features array is
        // empty.
        val geoJsonFeatureList = geoJsonRoot.geoJsonFeatureList ?: run {
            geoFigureCallback.onFigureError(creatingTask.condition, NTGeoJsonFigureErrorType.MISSING_FEATURES_KEY)
            return
        }
        if (geoJsonFeatureList.isEmpty()) {
            geoFigureCallback.onFigureError(creatingTask.condition, NTGeoJsonFigureErrorType.NO_FEATURES)
            return
        }

        val dstCondition = creatingTask.condition
        val boundingBox = geoJsonRoot.boundingBox
        val rootTags = geoJsonRoot.properties
        // item作成更新前の削除
        geoFigureCallback.onFigureRemoved(dstCondition)

        // LineInfoのオブジェクトとそのLocationListのマップを生成
        val geoJsonFigureLineInfoMap = LinkedHashMap<NTGeoJsonFigureLineInfo, MutableList<GeoJsonFigureFeatureEntry>>()
        // One grouping map per geometry kind; the create*ItemList calls below turn each map entry
        // into one item.
        val geoJsonFigurePolygonInfoMap = LinkedHashMap<NTGeoJsonFigurePolygonInfo, MutableList<GeoJsonFigureFeatureEntry>>()
        val geoJsonFigurePointInfoMap = LinkedHashMap<NTGeoJsonFigurePointInfo, MutableList<GeoJsonFigurePointFeatureEntry>>()

        // Features of a type not listed in the when are ignored.
        for (geoJsonFeature in geoJsonFeatureList) {
            when (geoJsonFeature) {
                is NTGeoJsonLineFeature -> classifyLineFeature(geoJsonFeature, dstCondition, geoFigureCallback, geoJsonFigureLineInfoMap)
                is NTGeoJsonMultiLineFeature -> classifyMultiLineFeature(geoJsonFeature, dstCondition, geoFigureCallback, geoJsonFigureLineInfoMap)
                is NTGeoJsonPolygonFeature -> classifyPolygonFeature(geoJsonFeature, dstCondition, geoFigureCallback, geoJsonFigurePolygonInfoMap)
                is NTGeoJsonPointFeature -> classifyPointFeature(geoJsonFeature, dstCondition, geoFigureCallback, geoJsonFigurePointInfoMap)
                is NTGeoJsonMultiPointFeature -> classifyMultiPointFeature(geoJsonFeature, dstCondition, geoFigureCallback, geoJsonFigurePointInfoMap)
            }
        }

        // ----- ItemId の採番 -----
        val itemId = lock.withLock { itemCounter++ }

        // itemId comes from itemCounter++, so the first item gets 0 and each later one the next
        // number; it is shared by all keys built for this item.
        val geoJsonFigureLineItemList = createLineItemList(itemId, geoJsonFigureLineInfoMap)
        val geoJsonFigurePolygonItemList = createPolygonItemList(itemId, geoJsonFigurePolygonInfoMap)
        val geoJsonFigurePointItemList = createPointItemList(itemId, geoJsonFigurePointInfoMap)

        val resultItem = NTGeoJsonFigureItem(
                condition = dstCondition,
                lineItemList = geoJsonFigureLineItemList,
                polygonItemList = geoJsonFigurePolygonItemList,
                pointItemList = geoJsonFigurePointItemList
        ).also {
            // An item is clickable only when the manager and its own condition both allow it.
            it.isClickable = clickable && dstCondition.isClickable
        }
        // The task is still queued unless removeGeoJsonFigure or onDestroy took it out during the
        // build; then the new item is destroyed instead of being cached.
        lock.withLock {
            if (createTaskList.contains(creatingTask)) {
                addCacheItemSet += resultItem
            } else {
                resultItem.destroy()
            }
        }
        geoFigureCallback.removeFigure(creatingTask.condition)
    }

    /**
     * LineItemリストを生成します
     */
    private fun createLineItemList(itemId: Long, featureMap: Map<NTGeoJsonFigureLineInfo, List<GeoJsonFigureFeatureEntry>>): List<NTGeoJsonFigureLineItem> {
        // Every native object below is registered here so its resources can be released with the
        // camera's cleanup.
        val cleanupRegistry = mMapGLContext.mapCamera.nativeCleanupRegistry
        val itemList = arrayListOf<NTGeoJsonFigureLineItem>()

        // n is the group's position in first-seen order and becomes part of every key of that
        // group.
        featureMap.entries.forEachIndexed { n, (info, entries) ->
            val locationLists = entries.flatMap { it.locationsList }

            // All lines of every feature in the group form one geometry; if creation returns null
            // the whole group is skipped.
            val resItem = LineGeometry.createFromLocationLists(cleanupRegistry, locationLists)?.let { lineGeometry ->
                val renderableList = info.strokeStyleList.mapIndexed { index, strokeStyle ->
                    val key = NameHelper.appendIndex(index, "_",
                            StringBuilder("geojsonfigure_").append(itemId).append("_line_").append(n))
                    // The stroke style is applied before initialize, so the native renderable
                    // starts with that style.
                    LineRenderable(cleanupRegistry, lineGeometry).apply {
                        strokeStyle.applyToRenderable(this)
                        nativeRenderable.initialize()
                    }.let {
                        NTGeoJsonFigureLineRenderable(key, it)
                    }
                }

                val propertyMap = mutableMapOf<String, NTGeoJsonFigureFeatureData>()
                // One collidable per feature, not per line, so a hit resolves to that feature's
                // own properties.
                val collidableList = entries.mapIndexed { index, entry ->
                    val key = NameHelper.appendIndex(index, "_",
                            StringBuilder("geojsonfigure_").append(itemId).append("_line_collidable_").append(n))
                    // The key links the collidable to the feature's locations and properties for
                    // click results.
                    propertyMap += key to NTGeoJsonFigureFeatureData(entry.locationsList, entry.properties)

                    LineCollidable.createFromMultiLocationList(cleanupRegistry, entry.locationsList).apply {
                        // Uses the pixel radius from the constructor; for example 28 pixels at
                        // density 2.0.
                        setRadius(lineCollisionRadius)
                    }.let {
                        NTGeoJsonFigureLineCollidable(key, it)
                    }
                }

                // onUpdate calls invalidate so a change inside the item schedules another render
                // pass.
                NTGeoJsonFigureLineItem(
                        lineInfo = info,
                        lineRenderables = renderableList,
                        collidables = collidableList,
                        collidableDataMap = propertyMap,
                        onUpdate = { invalidate() }
                )
            }

            resItem?.let { itemList += it }
        }
        return itemList
    }

    /**
     * PointItemリストを生成します
     */
    private fun createPointItemList(itemId: Long, featureMap: Map<NTGeoJsonFigurePointInfo, List<GeoJsonFigurePointFeatureEntry>>): List<NTGeoJsonFigurePointItem> {
        val cleanupRegistry = mMapGLContext.mapCamera.nativeCleanupRegistry
        val itemList = arrayListOf<NTGeoJsonFigurePointItem>()

        featureMap.entries.forEachIndexed { n, (info, entries) ->
            val locationLists = entries.map { it.locationList }.flatten()

            // All points of the group go into one shape drawn by a single renderable.
            val renderable = PointShapeImpl(cleanupRegistry, locationLists).let { pointShape ->
                "geojsonfigure_${itemId}_point_${n}".let { key ->
                    PointRenderable(cleanupRegistry, pointShape, null).apply {
                        nativeRenderable.initialize()
                    }.let {
                        NTGeoJsonFigurePointRenderable(key, it)
                    }
                }
            }

            val propertyMap = mutableMapOf<String, NTGeoJsonFigureFeatureData>()
            // Each feature gets its own collidable and key, like the line case.
            val collidableList = entries.mapIndexed { index, entry ->
                val key = NameHelper.appendIndex(index, "_",
                        StringBuilder("geojsonfigure_").append(itemId).append("_point_collidable_").append(n))
                propertyMap += key to NTGeoJsonFigureFeatureData(listOf(entry.locationList), entry.properties)

                // Each collidable is built from that feature's points only, not from the merged
                // list.
                PointCollidable(cleanupRegistry, PointShapeImpl(cleanupRegistry, entry.locationList), listener = null).let {
                    NTGeoJsonFigurePointCollidable(key, it)
                }
            }

            itemList += NTGeoJsonFigurePointItem(
                    pointInfo = info,
                    pointRenderable = renderable,
                    collidableList = collidableList,
                    collidableDataMap = propertyMap,
                    onUpdate = { invalidate() }
            )
        }
        return itemList
    }

    /**
     * PolygonItemリストを生成します
     */
    private fun createPolygonItemList(itemId: Long, featureMap: Map<NTGeoJsonFigurePolygonInfo, List<GeoJsonFigureFeatureEntry>>): List<NTGeoJsonFigurePolygonItem> {
        // Same pattern as createLineItemList, with a fill and an outline per group.
        val cleanupRegistry = mMapGLContext.mapCamera.nativeCleanupRegistry
        val itemList = arrayListOf<NTGeoJsonFigurePolygonItem>()

        featureMap.entries.forEachIndexed { n, (info, entries) ->
            val locationLists = entries.flatMap { it.locationsList }

            // Both the fill shape and the outline geometry must be created; if either is null the
            // group yields no item.
            val resItem = PolygonShapeImpl.create(cleanupRegistry, locationLists)?.let { polygonShape ->
                val strokeShape = LineGeometry.createFromLocationLists(cleanupRegistry, locationLists) ?: return@let null

                val polygonRenderable = "geojsonfigure_${itemId}_polygon_${n}".let { key ->
                    PolygonRenderableImpl(
                            cleanupRegistry = cleanupRegistry,
                            geometry = polygonShape,
                            materialInstance = null
                    ).apply {
                        // The UV mapping type is set before initialize so the fill uses tiled
                        // mapping from the start.
                        nativeRenderable.setUvMappingType(PolygonRenderable.UvMappingType.TILE)
                        nativeRenderable.initialize()
                    }.let {
                        NTGeoJsonFigurePolygonRenderable(key, it)
                    }
                }

                // The outline uses the same location lists as the fill, drawn as lines.
                val strokeRenderable = "geojsonfigure_${itemId}_polygon_stroke_${n}".let { key ->
                    LineRenderable(cleanupRegistry, strokeShape).apply {
                        nativeRenderable.initialize()
                    }.let {
                        NTGeoJsonFigureLineRenderable(key, it)
                    }
                }

                // featureDataList keeps each feature's locations and properties for
                // hitTestGeoJsonFigure.
                val dataList = arrayListOf<NTGeoJsonFigureFeatureData>()
                val propertyMap = mutableMapOf<String, NTGeoJsonFigureFeatureData>()
                val collidableList = entries.mapIndexed { index, feature ->
                    NTGeoJsonFigureFeatureData(feature.locationsList, feature.properties).let { data ->
                        dataList += data

                        // For example itemId 5, group 2 and feature 0 give
                        // "geojsonfigure_5_polygon_collidable_2_0".
                        val key = "geojsonfigure_${itemId}_polygon_collidable_${n}_${index}"
                        propertyMap += key to data

                        PolygonCollidable.createFromMultiLocationList(cleanupRegistry, feature.locationsList).let {
                            NTGeoJsonFigurePolygonCollidable(key, it)
                        }
                    }
                }

                // The item holds the fill, the outline, one collidable per feature and the data
                // used by hit tests.
                NTGeoJsonFigurePolygonItem(
                        polygonInfo = info,
                        polygonRenderable = polygonRenderable,
                        lineRenderable = strokeRenderable,
                        collidableList = collidableList,
                        collidableDataMap = propertyMap,
                        featureDataList = dataList,
                        onUpdate = { invalidate() }
                )
            }

            resItem?.let { itemList += it }
        }
        return itemList
    }

    /**
     * condition が一致するGeoJsonFigureItem を取得します
     *
     * @param condition 検索する条件
     * @return 一致するアイテム。無ければnull
     */
    private fun findItemByCondition(condition: NTGeoJsonFigureCondition): NTGeoJsonFigureItem? {
        // Pending items are checked before cached ones; callers hold lock.
        return addCacheItemSet.firstOrNull { it.condition == condition }
                ?: itemCacheList.firstOrNull { it.condition == condition }
    }

    /**
     * 座標がマルチポリゴン内に含まれるかを判定します
     *
     * @param point                 判定座標
     * @param polygonLocationsList  座標リストのリスト
     * @return いずれかのポリゴン内に含まれればtrue
     */
    private fun isPointInPolygon(point: NTGeoLocation, polygonLocationsList: List<List<NTGeoLocation>>): Boolean {
        // Each inner list is tested as its own polygon, and a point inside any one of them counts
        // as a hit.
        return polygonLocationsList.any { isPointInSinglePolygon(point, it) }
    }

    /**
     * 座標が単一ポリゴン内に含まれるかを判定します
     * レイキャスティングアルゴリズム
     *
     * @param point          判定座標
     * @param polygon        座標リスト
     * @return ポリゴン内に含まれればtrue
     */
    private fun isPointInSinglePolygon(point: NTGeoLocation, polygon: List<NTGeoLocation>): Boolean {
        // Fewer than three vertices enclose no area, so the test is false.
        if (polygon.size < 3) return false

        // Ray casting: a horizontal ray from the point toggles inside at each edge it crosses, so
        // an odd number of crossings means inside.
        var inside = false
        val x = point.longitude
        val y = point.latitude
        // j trails i by one vertex, starting at the last, so the closing edge from last to first
        // is tested too.
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val xi = polygon[i].longitude
            val yi = polygon[i].latitude
            val xj = polygon[j].longitude
            val yj = polygon[j].latitude

            // The edge counts only if its ends lie on opposite sides of the ray, which also makes
            // yi differ from yj, so the division never divides by zero. For the unit square and
            // point (0.5, 0.5), only the edge (1,0)-(1,1) is crossed (0.5 < 1), giving one
            // crossing and true.
            val intersect = ((yi > y) != (yj > y))
                    && (x < ((xj - xi) * (y - yi)/ (yj - yi) + xi))
            if (intersect) inside = !inside
            j = i
        }
        return inside
    }

    /**
     * 先頭の生成タスクを実行します
     */
    private fun tryCreateGeoJsonFigure() {
        // Callers hold lock, which also covers isCreateBusy and the task list read here.
        if (isCreateBusy) {
            return
        }

        if (createTaskList.isEmpty()) {
            return
        }

        // After onDestroy shuts the executor, no task is started.
        if (createExecutor.isShutdown) {
            return
        }

        isCreateBusy = true

        // The task is read but not removed, so removeGeoJsonFigure can still find it and the
        // worker can see the removal.
        val task = createTaskList.first()
        createExecutor.apply {
            // The build runs on the worker without lock; only the queue update afterwards takes
            // it.
            execute {
                createGeoJsonFigureItem(task)
                lock.withLock {
                    // Removing the finished task and clearing the busy flag together lets the next
                    // pass start the following task.
                    createTaskList -= task
                    isCreateBusy = false
                }
                // Requests another render pass, where updateCacheItem merges the new item and the
                // next task is started.
                invalidate()
            }
        }
    }

    /**
     * キャッシュ更新
     */
    private fun updateCacheItem() {
        // A finished item whose condition was removed meanwhile is destroyed instead of cached.
        if (addCacheItemSet.isNotEmpty()) {
            addCacheItemSet.forEach {
                if (removeCacheConditionSet.contains(it.condition)) {
                    it.destroy()
                } else {
                    itemCacheList += it
                }
            }
            addCacheItemSet.clear()
        }
        if (removeCacheConditionSet.isNotEmpty()) {
            // Matching cached items are destroyed first and then removed from the list;
            // updateLayerItem later drops them from the layers because they are no longer cached.
            itemCacheList.filter { removeCacheConditionSet.contains(it.condition) }.forEach {
                it.destroy()
            }
            itemCacheList.removeAll { removeCacheConditionSet.contains(it.condition) }
            removeCacheConditionSet.clear()
        }
    }

    /**
     * クリッカブルの更新
     */
    private fun updateClickable() {
        // Only items on a layer are updated here; cached items not on a layer get their flag when
        // updateLayerItem adds them.
        showLayerItemSet.forEach {
            it.isClickable = clickable && it.condition.isClickable
        }
    }

    /**
     * 図形生成状態を更新
     *
     * @param renderEnvironment
     */
    private fun updateGeoJsonFigure(renderEnvironment: RenderEnvironment) {
        // The order matters: merge finished items first, so the layers see them in this same pass,
        // then start the next task.
        updateCacheItem()
        updateLayerItem(renderEnvironment)
        tryCreateGeoJsonFigure()
    }

    /**
     * レイヤーのアイテム更新
     *
     * @param env
     */
    private fun updateLayerItem(env: RenderEnvironment) {
        // Expects env to be a MapContext2; any other type throws ClassCastException.
        val mapView = (env as MapContext2).camera
        val zoomLevel = mapView.tileZoomLevel

        // Starts by assuming every shown item leaves the layers.
        removeLayerItemSet.apply {
            clear()
            addAll(showLayerItemSet)
        }

        addLayerItemSet.clear()
        itemCacheList.forEach {
            val condition = it.condition
            // Only visible items valid at the current tile zoom level stay or enter.
            if (condition.isVisible && condition.isValidZoom(zoomLevel)) {
                it.isClickable = clickable && condition.isClickable
                addLayerItemSet += it
            }
        }

        // Set arithmetic example: shown {A, B} and wanted {B, C} give remove {A} and add {C}; B is
        // left alone.
        removeLayerItemSet.removeAll(addLayerItemSet)
        addLayerItemSet.removeAll(showLayerItemSet)

        // レイヤーのアイテム更新
        removeLayerItemSet.forEach {
            // The overlay flag of the condition picks which of the two layers holds the item.
            when (it.condition.isOverlay) {
                true -> overlayGeoJsonFigureLayer.removeFigureItem(it)
                false -> geoJsonFigureLayer.removeFigureItem(it)
            }
        }

        addLayerItemSet.forEach {
            when (it.condition.isOverlay) {
                true -> overlayGeoJsonFigureLayer.addFigureItem(it)
                false -> geoJsonFigureLayer.addFigureItem(it)
            }
        }


        // After this, showLayerItemSet equals the wanted set, {B, C} in the example.
        showLayerItemSet.apply {
            removeAll(removeLayerItemSet)
            addAll(addLayerItemSet)
        }

        // The scratch sets are emptied so they hold no item between passes.
        removeLayerItemSet.clear()
        addLayerItemSet.clear()
    }

    /**
     * GeoJson図形の作成を開始します
     *
     * @param geoJson GeoJson文字列
     * @param datum   図形生成の基準になる座標系
     * @param isOverlay オーバーレイレイヤーに表示するか
     * @return NTGeoJsonFigureCondition
     */
    fun addGeoJsonFigure(geoJson: String, datum: NTDatum, isOverlay: Boolean): NTGeoJsonFigureCondition {
        // 条件作成
        val dstCondition = NTGeoJsonFigureCondition(isOverlay, datum).apply {
            // The condition reports its own changes; a refresh updates the clickable flags of
            // shown items, and every change requests a redraw.
            statusChangeListener = object : NTGeoJsonFigureCondition.NTOnGeoJsonFigureStatusChangeListener {
                override fun onChangeStatus(isRefreshFigure: Boolean) {
                    // リフレッシュが必要な場合
                    if (isRefreshFigure) {
                        // updateClickable reads showLayerItemSet, so it needs lock here.
                        lock.withLock {
                            updateClickable()
                        }
                    }
                    invalidate()
                }
            }
        }

        // Queuing is all that happens here; parsing and building start from the render pass that
        // invalidate triggers.
        lock.withLock {
            createTaskList += NTGeoJsonFigureLoadTask(dstCondition, geoJson)
        }
        invalidate()
        // The returned condition is the handle for later removal and hit tests.
        return dstCondition
    }

    /**
     * GeoJsonFigureのタップ判定処理です
     *
     * @param condition GeoJsonFigureCondition
     * @param location 判定したい座標
     * @param listener 座標を含む図形ごとに呼ばれるリスナー
     * @return 座標を含む図形があればtrue
     */
    fun hitTestGeoJsonFigure(condition: NTGeoJsonFigureCondition?, location: NTGeoLocation, listener: GeoJsonFigureClickListener?): Boolean {
        if (condition == null) {
            return false
        }

        var isHit = false
        lock.withLock {
            // 条件と一致するアイテムを取得
            val item = findItemByCondition(condition) ?: return false
            // Only polygon items are tested; line and point items never count as hits here.
            for (polygonItem in item.polygonItemList) {
                for (data in polygonItem.featureDataList) {
                    // The listener is called once for each matching feature, while lock is held.
                    if (isPointInPolygon(location, data.locationsList)) {
                        listener?.let { (it as FeatureRoadClickListener).onFigureClick(condition, data.properties) }
                        isHit = true
                    }
                }
            }
        }
        // Also false when no item exists yet for the condition, for example while its task is
        // still being built.
        return isHit
    }


    /** {@inheritDoc} */
    override fun init() {
        // Must run before updateCamera or any click setter, since they use these lateinit layers.
        geoJsonFigureLayer = mMapGLContext.mapCamera.geoJsonFigureLayer
        overlayGeoJsonFigureLayer = mMapGLContext.mapCamera.overlayGeoJsonFigureLayer
    }

    /**
     * ジオJsonのライン情報がクリッカブルか取得します
     *
     * @return クリッカブルなら true
     */
    fun isGeoJsonFigureClickable(): Boolean = clickable

    /** {@inheritDoc} */
    override fun onDestroy() {
        // Everything is done under lock so a render pass or a worker result cannot interleave.
        lock.withLock {
            super.onDestroy()
            // Clearing the queue makes a build that is still running destroy its result when it
            // finishes.
            createTaskList.clear()

            showLayerItemSet.forEach {
                when (it.condition.isOverlay) {
                    true -> overlayGeoJsonFigureLayer.removeFigureItem(it)
                    false -> geoJsonFigureLayer.removeFigureItem(it)
                }
            }

            showLayerItemSet.clear()
            itemCacheList.forEach {
                it.destroy()
            }
            itemCacheList.clear()

            addCacheItemSet.forEach {
                it.destroy()
            }
            addCacheItemSet.clear()

            // After shutdown tryCreateGeoJsonFigure starts nothing, and queued work is dropped.
            createExecutor.shutdown()
        }
    }

    /** {@inheritDoc} */
    override fun onUnload() {
        // Unlike onDestroy, items are only unloaded and stay in the caches.
        lock.withLock {
            super.onUnload()
            showLayerItemSet.forEach {
                when (it.condition.isOverlay) {
                    true -> overlayGeoJsonFigureLayer.removeFigureItem(it)
                    false -> geoJsonFigureLayer.removeFigureItem(it)
                }
            }
            // With showLayerItemSet empty, the next updateLayerItem adds every visible cached item
            // to its layer again.
            showLayerItemSet.clear()
            itemCacheList.forEach {
                it.unload()
            }
            addCacheItemSet.forEach {
                it.unload()
            }
        }
    }

    /**
     * 条件に対応する図形を削除します
     *
     * @param condition 削除する図形の条件
     */
    fun removeGeoJsonFigure(condition: NTGeoJsonFigureCondition?) {
        if (condition == null) {
            return
        }

        lock.withLock {
            // Drops the queued task for this condition if it has not run yet, or marks a running
            // one as removed for the check after its build.
            val iterator = createTaskList.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next()
                if (value.condition == condition) {
                    iterator.remove()
                    // Each addGeoJsonFigure call makes a new condition and queues one task for it,
                    // so the first match is enough.
                    break
                }
            }
            // The condition no longer triggers redraws or clickable updates.
            condition.statusChangeListener = null
            // The item itself is destroyed on the next render pass, in updateCacheItem.
            removeCacheConditionSet.add(condition)
        }
        invalidate()
    }

    /**
     * [GeoJsonFigureCallback]を設定します。
     *
     * @param callback [GeoJsonFigureCallback]
     */
    fun setGeoJsonFigureCallback(callback: GeoJsonFigureCallback?) {
        lock.withLock {
            this.callback = callback
        }
    }

    /**
     * 図形の一括クリックリスナーを設定し、クリッカブルを有効にします
     *
     * @param listener リスナー
     */
    fun setGeoJsonFigureClickAllListener(listener: GeoJsonFigureClickAllListener?) {
        lock.withLock {
            // A null listener clears the click-all listener on both layers.
            val clickAllListener = listener?.let {
                object : GeoJsonFigureLayer.OnGeoJsonFigureClickAllListener {
                    override fun onGeoJsonFigureClickAll(results: List<NTGeoJsonFigureTapResult>) {
                        throw NullPointerException()
                    }
                }
            }
            // Each layer is changed under its own lock as well as this manager's.
            geoJsonFigureLayer.lock.withLock {
                geoJsonFigureLayer.clickAllListener = clickAllListener
            }
            overlayGeoJsonFigureLayer.lock.withLock {
                overlayGeoJsonFigureLayer.clickAllListener = clickAllListener
            }
        }
        // Clickable is turned on even when the listener is null.
        setGeoJsonFigureClickable(true)
    }

    /**
     * 図形のクリックリスナーを設定し、クリッカブルを有効にします
     * @param listener リスナー
     */
    fun setGeoJsonFigureClickListener(listener: GeoJsonFigureClickListener?) {
        lock.withLock {
            // Stored here and also wrapped for both layers below.
            onClickListener = listener
            val clickListener = listener?.let {
                object : GeoJsonFigureLayer.OnGeoJsonFigureClickListener {
                    /**
                     * Adapts the layer's callback, dropping touchNearestLocation and passing on
                     * the condition and properties.
                     */
                    override fun onGeoJsonFigureClick(condition: NTGeoJsonFigureCondition, properties: JsonObject, touchNearestLocation: NTGeoLocation) {
                        (listener as FeatureRoadClickListener).onFigureClick(condition, properties)
                    }
                }
            }
            geoJsonFigureLayer.lock.withLock {
                geoJsonFigureLayer.clickListener = clickListener
            }
            overlayGeoJsonFigureLayer.lock.withLock {
                overlayGeoJsonFigureLayer.clickListener = clickListener
            }
        }
        // Clickable is turned on even when the listener is null.
        setGeoJsonFigureClickable(true)
    }

    /**
     * 図形のクリッカブルを設定します。
     *
     * @param clickable クリック出来るようにする場合true
     */
    fun setGeoJsonFigureClickable(clickable: Boolean) {
        // Unchanged values skip the loop over shown items.
        if (this.clickable == clickable) {
            return
        }
        this.clickable = clickable

        // Only the flag update takes lock; the field itself is set before it.
        lock.withLock {
            // クリッカブルの更新
            updateClickable()
        }
    }

    /** {@inheritDoc} */
    override fun updateCamera(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        // Without a graphic context or environment the whole update, including starting new tasks,
        // is skipped for this pass.
        if (graphicContext == null || env == null) {
            return
        }

        lock.withLock {
            updateGeoJsonFigure(env)
        }
    }

    /**
     * Points of one multi-point feature as one flat list, with that feature's properties.
     */
    class GeoJsonFigurePointFeatureEntry(val locationList: List<NTGeoLocation>,
                                         val properties: JsonObject)

    /**
     * One list of locations per line or ring of a feature, together with that feature's
     * properties.
     */
    class GeoJsonFigureFeatureEntry(val locationsList: List<List<NTGeoLocation>>,
                                    val properties: JsonObject)
}
