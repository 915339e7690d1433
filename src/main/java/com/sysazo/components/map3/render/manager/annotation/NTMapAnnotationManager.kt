/*
 * Keeps map annotations in step with the visible mesh tiles. Each camera update turns the visible
 * mesh keys into pooled MeshPaletteLevel keys and drops pending data and refresh-marked cache
 * entries that are no longer needed. On the GL thread it then disposes queued groups, builds
 * textures and items from rendered data, attaches and detaches layer content per mesh, and asks
 * the loader for meshes it is missing. Rendering of raw annotation data runs on the executor
 * through NTMapAnnotationRenderer, one task at a time, guarded by mIsBusy. A result is kept only
 * when its request id still matches mRequestId; clearCache and refreshCache reset that id, so
 * results still in flight are discarded. Setters either clear the cache outright or mark entries
 * for refresh, then call invalidate so the next update rebuilds.
 */
package com.sysazo.components.map3.render.manager.annotation

import app.map.MapCameraController
import app.map.poi.AbstractNoteLabel
import app.map.poi.AnnotationLayer
import app.map.poi.IconAnnotationItem
import app.map.poi.MapAnnotationItem
import app.map.poi.TextAnnotationItem
import app.map.sprite.PositionedSprite
import app.map.sprite.SpriteLayer
import app.map.landmark.LabelOverlay
import app.map.landmark.MapLandmarkItem
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.mapicon.IconSprite
import app.mapicon.SpriteTexture
import app.mapannotation.AnnotationGroup
import app.mapannotation.DecorationAnnotation
import app.mapannotation.ImageAnnotation
import app.mapannotation.MarkAnnotation
import app.mapannotation.NoteAnnotation
import app.route.model.ProgressTracker
import app.route.model.ZoomConverter
import app.bike.map.EventAction
import app.util4.MeshPaletteLevel
import animation.Animation2
import blink.HandlerType
import blink.RouteLayerHolder
import maps.util.CapacityLruCache
import map.traffic.MapDrawPriority
import map.traffic.PaletteRefreshStyle
import map.traffic.SignalType
import map.render.gl.GraphicContext

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.INTMapAnnotationData
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaInfoDetail
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationItem
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationItemGroup
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationRenderer
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationRendererTask
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjectsData
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

/**
 * The loader supplies meta data and per-mesh main data, either from its cache or through its
 * request queues. The executor runs annotation rendering away from the draw path. The class also
 * registers itself as the click and text-label listener of every text label it creates, and as the
 * click listener of every icon label.
 */
open class NTMapAnnotationManager(context: NTMapGLContext, private val mAnnotationLoader: INTMapAnnotationLoader, private val mExecutor: ExecutorService)
    : NTAbstractGLManager(context), MapAnnotationItem.AnnotationClickListener, AbstractNoteLabel.TextLabelListener {


    private val mPaletteManager: NTPaletteManager // パレット
    private val mAnnotationRenderer: NTMapAnnotationRenderer // アノテーションレンダラ
    private val mMapStatusHelper: ZoomConverter // マップ状態
    /**
     * Each entry holds the built item group for one mesh at one zoom level. The capacity starts at
     * DEFAULT_CACHE_SIZE and is reset on every update to twice the number of visible meshes. An
     * evicted group is queued in mRemoveCacheItemList, so that it is disposed with a
     * GraphicContext on a later update.
     */
    private val mAnnotationCache: CapacityLruCache<MeshPaletteLevel, NTMapAnnotationItemGroup> // アノテーションキャッシュ
    /**
     * The three show maps record exactly which lists were handed to each layer for a mesh, so the
     * same lists can be removed later. They become synchronized maps in the init block.
     */
    private val mShowMarkAnnotationMap: MutableMap<MeshPaletteLevel, LinkedList<MapLandmarkItem>> // 表示中マークアノテーションリスト
    private val mShowOneWayAnnotationMap: MutableMap<MeshPaletteLevel, LinkedList<PositionedSprite>> // 表示中一方通行アノテーションリスト
    private val mShowNoteAnnotationMap: MutableMap<MeshPaletteLevel, LinkedList<MapAnnotationItem>> // 表示中記事アノテーションリスト
    /**
     * Copy of the camera used to compute the mesh array when the pixel scale falls outside [-1,
     * mMaxScale]. Its meshScale and meshZoom are passed into every renderer task.
     */
    private val mUpdateLayerCamera = GlTileCamera() // レイヤ用カメラ

    /**
     * Returns the same MeshPaletteLevel instance for a mesh key within one zoom level, so that
     * per-frame lookups do not allocate new keys.
     */
    private val mMeshPaletteLevelPool: MutableMap<String, MeshPaletteLevel> = HashMap() // メッシュパレットレベルの再利用プール
    private var mMeshPaletteLevelPoolZoomLevel = UNKNOWN_ZOOM_LEVEL // プールのズームレベル
    /**
     * Groups waiting to be disposed on the next update that has a GraphicContext. The eviction
     * listener can append to this list, and it does so under the manager's monitor.
     */
    private var mRemoveCacheItemList: MutableList<NTMapAnnotationItemGroup> = LinkedList() // キャッシュ削除リスト
    private var mAnnotationKey = NTMapAnnotationKey.createDefaultKey() // アノテーションキー
    private var mLatestZoomLevel = UNKNOWN_ZOOM_LEVEL // ズームレベル
    /**
     * NO_REQUEST_ID means the request id was reset. updateAnnotation replaces it with
     * System.nanoTime(), and that value tags every renderer dispatch and every result that comes
     * back.
     */
    private var mRequestId: Long = 0 // リクエストID
    private var mClickable: Boolean = false // クリック有無
    private var mAddMeshList: MutableList<MeshPaletteLevel> = LinkedList() // 追加メッシュリスト
    private var mRemoveMeshList: MutableList<MeshPaletteLevel> = LinkedList() // 削除メッシュリスト
    /**
     * Scratch collections are cleared and reused on every update rather than allocated anew.
     */
    private val mMeshLevelListWork: MutableList<MeshPaletteLevel> = LinkedList()
    private val mRequestMeshSetWork: MutableSet<MeshPaletteLevel> = LinkedHashSet()
    private val mRemoveMeshWork: MutableList<MeshPaletteLevel> = ArrayList()
    /**
     * Tasks waiting to be handed to the renderer, in insertion order. Each dispatch takes the
     * first of them.
     */
    private var mRendererTaskSet: LinkedHashSet<NTMapAnnotationRendererTask> = LinkedHashSet() // アノテーションレンダラタスクリスト
    /**
     * Rendered results appended by the worker thread. createItem drains them on the GL thread.
     */
    private var mCreateObjectsDataList: MutableList<NTMapAnnotationObjectsData> = LinkedList() // アノテーションobjects生成リスト
    /**
     * Meshes whose cached groups are currently attached to the layers.
     */
    private var mShowMeshList: MutableList<MeshPaletteLevel> = LinkedList() // 表示メッシュリスト
    private lateinit var mRouteHandler: RouteLayerHolder // ルートレンダラ
    private var mIsDestroy: Boolean = false // 破棄状態
    private var mAnnotationClickListener: MapCameraController.OverlayTag? = null // アノテーションクリックリスナ
    /**
     * Written by the worker thread outside the monitor and read in tryCreateAnnotationObjectsData,
     * hence the volatile field.
     */
    @Volatile
    private var mIsBusy: Boolean = false // ビジー状態
    private var mIsLocalMode: Boolean = false // ローカルエリアのみ表示フラグ
    private var mMaxScale: Int = DEFAULT_MAX_SCALE // 最大スケール
    private var mAnimationEnabled: Boolean = false // アニメーション有無
    /**
     * Set when the attribute set changes, and cleared only after the codes have been rebuilt from
     * a palette that is available.
     */
    private var mIsNeedAlongRouteEmphasisCodeUpdate: Boolean = false // 沿ルート強調設定コードの更新が必要かどうか
    private val mAlongRouteEmphasisAttributeSet: MutableSet<SignalType> = HashSet() // 沿ルート強調属性
    private val mAlongRouteEmphasisCodeSet: MutableSet<Long> = HashSet() // 沿ルート強調設定コード
    private var mAlongRouteEmphasisScale: Float = 1.5f // 沿ルート強調時のスケール
    private var mPaletteRefreshStyle = PaletteRefreshStyle.ALL_CLEAR // リフレッシュスタイル
    /**
     * Regions of the groups for all shown meshes, rebuilt at the end of updateLayer and read by
     * getAnnotationCopyright.
     */
    private var mDrawingRegionSet: MutableSet<NTMapRegion> = HashSet() // 描画リージョン
    private var mMetaResult: NTMapAnnotationMetaRequestResult? = null // メタ取得結果
    private var mDrawPriority: MapDrawPriority? = null // 描画優先度
    private var mIsAnnotationAlongLinePrioritize: Boolean = false // 線に沿った描画を優先するか
    private lateinit var mNoteAnnotationLayer: AnnotationLayer
    private lateinit var mAfterAlongLineNoteAnnotationLayer: AnnotationLayer
    private lateinit var mOneWayAnnotationLayer: SpriteLayer
    private lateinit var mMarkAnnotationLayer: LabelOverlay

    init {

        // The palette manager must exist when the manager is constructed; the !! throws if the
        // context returns null.
        mPaletteManager = context.getPaletteManager()!!
        mAnnotationRenderer = NTMapAnnotationRenderer()
        // Both palette lookups return null for an empty region instead of querying the palette
        // manager.
        mAnnotationRenderer.setListener(object : NTMapAnnotationRenderer.NTMapAnnotationRendererListener {
            override fun getCurrentPalette(region: NTMapRegion): INTNvPalette? {
                return if (region.isEmpty()) {
                    null
                } else {
                    mPaletteManager.getRegionPalette(region)
                }
            }

            override fun getDrawPalette(region: NTMapRegion): INTNvPalette? {
                return if (region.isEmpty()) {
                    null
                } else {
                    mPaletteManager.getAnnotationPaletteByRegion(region)
                }
            }
        })
        mMapStatusHelper = context.mapCamera.zoomConverter
        mAnnotationCache = CapacityLruCache(DEFAULT_CACHE_SIZE)
        mAnnotationCache.setListener(object : CapacityLruCache.EvictionListener<MeshPaletteLevel, NTMapAnnotationItemGroup> {

            // The cache may call this while entries are being put or the capacity is being shrunk.
            // The group is only queued here, and invalidate schedules the update that disposes it.
            override fun onLeavedEntry(entry: MutableMap.MutableEntry<MeshPaletteLevel, NTMapAnnotationItemGroup>) {
                synchronized(this@NTMapAnnotationManager) {
                    mRemoveCacheItemList.add(entry.value)
                }
                invalidate()
            }
        })
        // The id starts as the reset value, so the first updateAnnotation assigns a fresh one.
        setRequestId(NO_REQUEST_ID.toLong())
        // mClickable already starts false, so this call returns at once. That matters because the
        // show maps it would iterate are only assigned on the lines below.
        setClickable(false)
        // Synchronized maps, because setters on other threads and the draw path both read them.
        mShowMarkAnnotationMap = Collections.synchronizedMap(HashMap())
        mShowOneWayAnnotationMap = Collections.synchronizedMap(HashMap())
        mShowNoteAnnotationMap = Collections.synchronizedMap(HashMap())
    }

    override fun init() {
        // The route renderer and the four layers are lateinit; init must run before any update or
        // emphasis check uses them.
        mRouteHandler = mMapGLContext.getRouteRenderer()!!
        mNoteAnnotationLayer = glLayerHelper.route.noteAnnotationLayer
        mOneWayAnnotationLayer = glLayerHelper.route.oneWayAnnotationLayer
        mMarkAnnotationLayer = glLayerHelper.route.markAnnotationLayer
        mAfterAlongLineNoteAnnotationLayer = glLayerHelper.route.afterAlongLineNoteAnnotationLayer
    }

    /**
     * ID取得および保持.
     *
     * @param id ID
     */
    @Synchronized
    private fun setRequestId(id: Long) {
        mRequestId = id
    }

    /**
     * [HandlerType]に応じたイベント通知を行う.

     * @param handlerType ハンドラータイプ
     * *
     * @param intent      [HandlerType]に応じたデータを保持したIntent
     */
    @Synchronized
    override fun notifyHandlerEvent(handlerType: HandlerType, intent: Intent) {
        // Palette events go to notifyPaletteEvent. A route update re-evaluates emphasis on every
        // cached note label, because the on-route test depends on the current route. Other handler
        // types are ignored.
        when (handlerType) {
            HandlerType.PALETTE -> notifyPaletteEvent(intent)

            HandlerType.ROUTE -> {
                val action = intent.action
                if ("com.sysazo.components.map3.render.handler.ACTION_UPDATE_ROUTE" == action) {
                    applyAlongRouteEmphasisToAllNoteLabel()
                }
            }

            else -> {
            }
        }
    }

    /**
     * [HandlerType.PALETTE]に対してのイベント通知.

     * @param intent [Intent]
     */
    private fun notifyPaletteEvent(intent: Intent) {
        val action = intent.action
        if (TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_TYPE_MODE")
                || TextUtils.equals(action, "com.sysazo.components.map3.render.handler.ACTION_CHANGE_PALETTE_FILE")) {
            // ALL_CLEAR drops and hides everything. CUSTOMIZED marks cached entries for refresh,
            // so they stay on screen until replacements are built. Any other style leaves the
            // cache as it is, but the view is still invalidated.
            when (mPaletteRefreshStyle) {
                PaletteRefreshStyle.ALL_CLEAR -> clearCache()
                PaletteRefreshStyle.CUSTOMIZED -> refreshCache()
                else -> {}
            }
            invalidate()
        }
    }

    override fun onDrawStart(animation: Animation2) {
        // Hands the draw animation to the overlay of the zoom converter's map controller; the !!
        // throws if that controller is null.
        mMapStatusHelper.source.mapController!!.setOverlay(animation)
    }

    @Synchronized
    public override fun onStop() {
        // Cached groups and pending data are dropped only when the EGL context is not preserved,
        // so nothing built against the old context is reused after a resume.
        if (!mMapGLContext.preserveEglContext) {
            clearCache()
        }
        super.onStop()
    }

    @Synchronized
    override fun onPause() {
        if (!mMapGLContext.preserveEglContext) {
            clearCache()
        }
        super.onPause()
    }

    @Synchronized
    override fun onDestroy() {
        // The destroy flag is set first so that any later updateAnnotation returns at once. The
        // busy flag is cleared so no dispatch counts as running.
        mIsDestroy = true
        mIsBusy = false
        clearCache()
        mAnnotationRenderer.destroy()
        mUpdateLayerCamera.destroy()
        super.onDestroy()
    }

    /**
     * アンロード処理.
     */
    override fun onUnload() {
        clearCache()
        // clearCache has just queued every cached group into mRemoveCacheItemList. Clearing the
        // list here drops them without the dispose call a later update would make.
        mRemoveCacheItemList.clear()
        super.onUnload()
    }

    /**
     * 描画処理.
     */
    @Synchronized
    override fun updateCamera(graphicContext: GraphicContext, environment: RenderEnvironment) {
        // Synchronized, so a whole update excludes the worker thread's append of results and all
        // synchronized setters.
        updateAnnotation(graphicContext, environment)
    }

    /**
     * アノテーション更新処理.
     */
    private fun updateAnnotation(graphicContext: GraphicContext, environment: RenderEnvironment) {
        if (mIsDestroy) {
            return
        }
        // After a clearCache or refreshCache the id is the reset value, and a new id is stamped
        // here before any request is issued.
        if (mRequestId == NO_REQUEST_ID.toLong()) {
            setRequestId(System.nanoTime())
        }
        updateAlongRouteEmphasisCodeIfNeeded()
        fetchMetaRequestIfNeeded()
        // fetchMetaRequestIfNeeded can call refreshCache when new meta arrives, which resets the
        // id again. In that case the frame ends here, and the next update stamps a new id.
        if (mRequestId == NO_REQUEST_ID.toLong()) {
            return
        }

        val context = environment as MapContext2
        val camera = context.camera
        // The integer zoom both keys the mesh pool and decides whether the layer camera must be
        // reconfigured.
        val zoomLevel = camera.tileZoomLevel.toInt()
        val progressTracker = context.progressTracker
        val meshList: Array<String?>?
        val converter = context.zoomConverter
        val scale = converter.toPixels(camera.tileZoomLevel)
        // The layer camera is reconfigured when the zoom changed or the scale is out of range. An
        // out-of-range scale keeps the condition true, so the mesh array is recomputed on every
        // such frame. Example with mMaxScale 4: scale 6 takes the first branch, clamps to 4 and
        // uses the meshes of the layer camera. Scale -2 clamps to -1. Scale 2 with a new zoom uses
        // the context's own draw rectangle.
        if (mLatestZoomLevel != zoomLevel || mMaxScale < scale || -1 > scale) {
            mLatestZoomLevel = zoomLevel
            mUpdateLayerCamera.set(camera)
            if (mMaxScale < scale) {
                mUpdateLayerCamera.setScaleInfoByTileZoomLevel(mLatestZoomLevel.toFloat(), mMaxScale)
                meshList = mUpdateLayerCamera.calcDrawRectMeshArray()
            } else if (-1 > scale) {
                mUpdateLayerCamera.setScaleInfoByTileZoomLevel(mLatestZoomLevel.toFloat(), -1)
                meshList = mUpdateLayerCamera.calcDrawRectMeshArray()
            } else {
                mUpdateLayerCamera.setScaleInfoByTileZoomLevel(mLatestZoomLevel.toFloat(), scale)
                meshList = context.drawRectMesh
            }
        } else {
            meshList = context.drawRectMesh
        }
        // With no meshes the frame ends before anything else, including disposal of queued groups.
        if (meshList == null || meshList.isEmpty()) {
            return
        }

        val currentMeshLevelList = mMeshLevelListWork
        currentMeshLevelList.clear()
        for (mesh in meshList) {
            if (mesh != null) {
                // Null mesh keys are skipped; every other key becomes a pooled MeshPaletteLevel.
                currentMeshLevelList.add(obtainMeshPaletteLevel(mesh, zoomLevel))
            }
        }
        if (currentMeshLevelList.isEmpty()) {
            return
        }

        // Example: 6 visible meshes give a capacity of 12. Shrinking may evict entries through the
        // listener. Because this happens before the disposal loop below, groups evicted in this
        // frame are disposed in this frame.
        mAnnotationCache.adjustCapacity(currentMeshLevelList.size * 2)
        // checkCreateList drops pending rendered data for meshes that left the view.
        // checkMeshCache removes refresh-marked entries that are not visible. Both can queue
        // groups for the disposal loop.
        checkCreateList(currentMeshLevelList)
        checkMeshCache(currentMeshLevelList)

        // キャッシュ削除
        if (!mRemoveCacheItemList.isEmpty()) {
            for (itemGroup in mRemoveCacheItemList) {
                // Disposal needs the GraphicContext, which only this update path has.
                itemGroup.dispose(graphicContext)
            }
            mRemoveCacheItemList.clear()
        }

        // アイテム作成
        tryCreateItem(graphicContext)

        val requestMeshLevelList = mRequestMeshSetWork
        requestMeshLevelList.clear()
        // updateLayer attaches and detaches layer content and fills requestMeshLevelList with the
        // visible meshes that still need data.
        updateLayer(currentMeshLevelList, requestMeshLevelList)
        progressTracker.report(ProgressTracker.ProgressType.ANNOTATION, currentMeshLevelList.size)
        // Fraction of visible meshes with a cache entry not marked for refresh. Example: 3 of 4
        // meshes cached gives 0.75.
        val hitCount = currentMeshLevelList
                .count { hasMeshCache(it) }
                .toFloat()
        progressTracker.progressMap[ProgressTracker.ProgressType.ANNOTATION] = hitCount / currentMeshLevelList.size
        // 表示メッシュのキャッシュがないものは、生成リクエストを出す。
        if (mMetaResult != null) {
            val meshScale = mUpdateLayerCamera.meshScale
            val meshZoom = mUpdateLayerCamera.meshZoom
            for (meshLevel in requestMeshLevelList) {
                if (isWaitingRenderer(meshLevel)) {
                    continue
                }

                val mainParam = NTMapAnnotationMainRequestParam(meshLevel.mesh, mAnnotationKey, mIsLocalMode, mDrawPriority)
                val mainRequestResult = mAnnotationLoader.getMainCacheData(mainParam)
                if (mainRequestResult != null) {
                    mMapGLContext.postAction(EventAction.ACTION_COPYRIGHT_REFRESH)
                    mRendererTaskSet.add(NTMapAnnotationRendererTask(meshLevel, mainRequestResult, meshScale, meshZoom.toFloat()))
                } else {
                    mAnnotationLoader.addMainRequestQueue(mainParam)
                }
            }
        }
        // メインリクエストがある場合は生成待ちに入れる
        tryCreateAnnotationObjectsData()
    }

    /**
     * メッシュパレットレベルをプールから取得する(無ければ生成して登録する).
     *
     * @param meshKey   メッシュキー
     * @param zoomLevel ズームレベル
     * @return メッシュパレットレベル
     */
    private fun obtainMeshPaletteLevel(meshKey: String, zoomLevel: Int): MeshPaletteLevel {
        // The pool is cleared when the zoom changes or when it holds 512 entries. Keys obtained at
        // an earlier zoom therefore no longer match pooled instances.
        if (mMeshPaletteLevelPoolZoomLevel != zoomLevel || mMeshPaletteLevelPool.size >= MESH_PALETTE_LEVEL_POOL_MAX_SIZE) {
            mMeshPaletteLevelPool.clear()
            mMeshPaletteLevelPoolZoomLevel = zoomLevel
        }
        var meshPaletteLevel = mMeshPaletteLevelPool[meshKey]
        if (meshPaletteLevel == null) {
            meshPaletteLevel = MeshPaletteLevel(meshKey, zoomLevel)
            mMeshPaletteLevelPool[meshKey] = meshPaletteLevel
        }
        return meshPaletteLevel
    }

    private fun isWaitingRenderer(meshPaletteLevel: MeshPaletteLevel): Boolean {
        // A mesh counts as waiting if its task is still in the local set or the renderer already
        // holds it.
        return mRendererTaskSet.any { it.meshPaletteLevel == meshPaletteLevel } ||
                mAnnotationRenderer.isWaitingRendererTask(meshPaletteLevel)
    }

    /**
     * markアノテーション作成.
     *
     * @param annotationList アノテーションリスト
     * @return グループリスト
     */
    private fun createMarkAnnotation(annotationList: MutableList<MarkAnnotation>?): MutableList<MapLandmarkItem> {
        // A null or empty list gives an empty list; otherwise one landmark item is built per mark
        // annotation, in order.
        val mainList = LinkedList<MapLandmarkItem>()
        if (annotationList != null && !annotationList.isEmpty()) {
            for (markAnnotation in annotationList) {
                mainList.add(MapLandmarkItem(markAnnotation))
            }
        }
        return mainList
    }

    /**
     * oneWayアノテーション作成.
     *
     * @param annotationList アノテーションリスト
     * @return グループリスト
     */
    private fun createOneWayAnnotation(annotationList: MutableList<DecorationAnnotation>?): MutableList<PositionedSprite> {
        // A null or empty list gives an empty list; otherwise one positioned sprite is built per
        // decoration annotation, in order.
        val mainList = LinkedList<PositionedSprite>()
        if (annotationList != null && !annotationList.isEmpty()) {
            for (oneWayAnnotation in annotationList) {
                mainList.add(PositionedSprite(oneWayAnnotation))
            }
        }
        return mainList
    }

    /**
     * noteアノテーション作成.
     *
     * @param meshPaletteLevel メッシュパレットレベル
     * @param list             アノテーションリスト
     * @return グループリスト
     */
    private fun createNoteAnnotation(meshPaletteLevel: MeshPaletteLevel, list: List<AnnotationGroup>?): MutableList<MapAnnotationItem> {
        // Text items come from group.items and icon items from group.pendingItems. Each takes over
        // the sprite built by createNoteTexture: the annotation's field is set to null after
        // setSprite, so the item holds the only reference. Text items also get the text-label
        // listener and the animation flag. Both kinds get the emphasis scale at creation.
        val mainList = LinkedList<MapAnnotationItem>()
        if (list != null && !list.isEmpty()) {
            for (group in list) {
                if (group.items != null && !group.items!!.isEmpty()) {
                    for (annotation in group.items!!) {
                        val item = TextAnnotationItem(annotation)
                        item.setClickable(true)
                        item.listener = this
                        item.textLabelListener = this
                        if (mAnimationEnabled) {
                            item.animationEnabled = true
                        }
                        item.setSprite(annotation.bitmapSprite)
                        annotation.bitmapSprite = null
                        applyAlongRouteEmphasisToNoteLabel(item)
                        mainList.add(item)
                    }
                }
                if (group.pendingItems != null && !group.pendingItems!!.isEmpty()) {
                    for (annotation in group.pendingItems!!) {
                        val item = IconAnnotationItem(annotation)
                        item.setClickable(true)
                        item.listener = this
                        item.setSprite(annotation.icon)
                        annotation.icon = null
                        applyAlongRouteEmphasisToNoteLabel(item)
                        mainList.add(item)
                    }
                }
            }
        }
        return mainList
    }

    private fun createNoteTexture(graphicContext: GraphicContext, groupList: List<AnnotationGroup>): Boolean {
        // The budget is TEXTURE_CREATE_TIME nanoseconds, that is 5,000,000 ns or 5 ms, checked
        // before each group. On overrun the method invalidates and returns false. Annotations that
        // already have textures are skipped on the next pass, so work continues where it stopped.
        val startTime = System.nanoTime()
        for (group in groupList) {
            // 一定時間を超えたら次回の描画に回す
            if (System.nanoTime() - startTime > TEXTURE_CREATE_TIME) {
                invalidate()
                return false
            }
            setTextObjectTexture(graphicContext, group.items)
            setIconObjectTexture(graphicContext, group.pendingItems)
        }
        return true
    }

    private fun tryCreateItem(graphicContext: GraphicContext) {
        if (mCreateObjectsDataList.isEmpty()) {
            return
        }
        createItem(graphicContext)
        // Invalidates after each attempt so the next frame continues the creation or shows the new
        // items.
        invalidate()
    }

    /**
     * Every pending entry that survives the loop is added to one group, keyed under the first
     * entry's mesh level. If that mesh is already cached, the cached entry is removed (queued for
     * disposal and detached) and the pending data stays, so a later frame builds the group fresh.
     * Example: pending [A, B] with A cached removes A from the cache and returns.
     */
    private fun createItem(graphicContext: GraphicContext) {
        if (mCreateObjectsDataList.isEmpty()) {
            return
        }

        // 生成リストのイテレータ
        val iterator = mCreateObjectsDataList.iterator()
        // 先頭のメッシュパレットレベルを取得
        val mainMeshLevel = mCreateObjectsDataList[0].meshPaletteLevel
        if (mAnnotationCache.containsKey(mainMeshLevel)) {
            removeAnnotationItem(mainMeshLevel)
            return
        }

        // Textures for every pending entry are built first, so that no entry is taken from the
        // list before all of them fit in the time budget.
        if (mCreateObjectsDataList.any { !createNoteTexture(graphicContext, it.annotationObjects.noteList) }) {
            return
        }

        val cacheItemMainGroup = NTMapAnnotationItemGroup()
        while (iterator.hasNext()) {
            val tempActiveObjectsData = iterator.next()

            // データチェック
            if (tempActiveObjectsData == null) {
                iterator.remove()
                return
            }

            // リクエストID
            if (mRequestId != tempActiveObjectsData.requestId) {
                iterator.remove()
                removeCreateData(tempActiveObjectsData)
                return
            }

            // テクスチャ生成
            if (!createNoteTexture(graphicContext, tempActiveObjectsData.annotationObjects.noteList)) {
                return
            }

            // アイテムグループ作成
            val itemGroup = NTMapAnnotationItem()

            // 記事アノテーション確認
            if (mIsAnnotationAlongLinePrioritize) {
                itemGroup.addNoteLabelList(createNoteAnnotation(tempActiveObjectsData.meshPaletteLevel, tempActiveObjectsData.annotationObjects.noteList), ALONGLINE_CULLING_THRESHOLD)
            } else {
                itemGroup.addNoteLabelList(createNoteAnnotation(tempActiveObjectsData.meshPaletteLevel, tempActiveObjectsData.annotationObjects.noteList))
            }

            itemGroup.addOneWayItemList(createOneWayAnnotation(tempActiveObjectsData.annotationObjects.oneWayList))
            itemGroup.addMarkItemList(createMarkAnnotation(tempActiveObjectsData.annotationObjects.markList))

            // キャッシュリスト追加
            cacheItemMainGroup.addAnnotationItem(tempActiveObjectsData.region, itemGroup)
            iterator.remove()
        }
        // The put may evict another entry through the listener, which queues that entry for
        // disposal.
        mAnnotationCache.put(mainMeshLevel, cacheItemMainGroup)
        mMapGLContext.mapCamera.progressTracker.request(ProgressTracker.ProgressType.ANNOTATION)
    }

    /**
     * テキスト用テクスチャ生成.

     * @param gl        GL
     * @param labels アノテーションリスト
     */
    private fun setTextObjectTexture(gl: GraphicContext, labels: MutableList<ImageAnnotation>?) {
        if (labels == null || labels.isEmpty()) {
            return
        }

        // Annotations that already have a sprite are skipped. For the others the bitmap is turned
        // into a SpriteTexture and then recycled and released, so only the texture remains.
        for (annotation in labels) {
            if (annotation.bitmapSprite != null) {
                continue
            }
            val texture = SpriteTexture(gl, annotation.bitmap)
            val bitmap = annotation.bitmap
            if (bitmap != null && !bitmap.isRecycled) {
                annotation.bitmap.recycle()
                annotation.bitmap = null
            }
            annotation.bitmapSprite = texture
        }
    }

    private fun setIconObjectTexture(gl: GraphicContext, iconList: List<NoteAnnotation>?) {
        if (iconList == null || iconList.isEmpty()) {
            return
        }
        // Each icon is cut from its region's concatenated icon texture at the annotation's origin.
        // If a region has no such texture, the method returns and leaves this and the later icons
        // with a null icon, which a later call retries.
        for (annotation in iconList) {
            if (annotation.icon != null) {
                continue
            }
            val origin = annotation.origin
            val concatTexture = mPaletteManager.getIconConcatTexture(annotation.region) ?: return
            annotation.icon = IconSprite(concatTexture, origin)
        }
    }

    /**
     * アノテーションの生成依頼を行う.
     */
    private fun tryCreateAnnotationObjectsData() {
        // One render at a time: nothing starts while busy, after executor shutdown, with no tasks,
        // or while the renderer still holds a task. The first task in insertion order is taken.
        if (mIsBusy || mExecutor.isShutdown || mRendererTaskSet.isEmpty()) {
            return
        }

        if (mAnnotationRenderer.hasRendererTask()) {
            return
        }

        mIsBusy = true
        val iterator = mRendererTaskSet.iterator()
        val task = iterator.next()
        iterator.remove()

        // The id is captured before dispatch so the worker renders for the request that was
        // current at that moment.
        val requestId = mRequestId
        mAnnotationRenderer.addRendererTask(task)
        try {
            mExecutor.execute {
                try {
                var annotationObjects: List<NTMapAnnotationObjectsData>?
                try {
                    // A NullPointerException from rendering is treated as no result and empties
                    // the renderer's task list.
                    annotationObjects = mAnnotationRenderer.createAnnotationTask(requestId)
                } catch (e: NullPointerException) {
                    annotationObjects = null
                    mAnnotationRenderer.clearRendererTask()
                }
                if (annotationObjects != null && !annotationObjects.isEmpty()) {
                    synchronized(this@NTMapAnnotationManager) {
                        // Checked under the monitor against the current id. Results from before a
                        // clearCache or refreshCache are dropped. The whole batch is judged by the
                        // id of its first element.
                        if (annotationObjects[0].requestId == mRequestId) {
                            mCreateObjectsDataList.addAll(annotationObjects)
                        }
                    }
                    invalidate()
                }
                } finally {
                    // Runs whether rendering succeeded, failed or returned nothing, so the next
                    // task can be dispatched.
                    mIsBusy = false
                }
            }
        } catch (e: RejectedExecutionException) {
            // If the executor refuses the job, the busy flag is reset so a later update can try
            // again.
            mIsBusy = false
        }

    }

    /**
     * メインリクエストチェック.
     *
     * @param meshList リスト
     */
    private fun checkCreateList(meshList: List<MeshPaletteLevel>) {
        if (mCreateObjectsDataList.isEmpty()) {
            return
        }

        // Pending data whose mesh is not in the visible list is removed, and its built textures
        // are queued for disposal.
        val iterator = mCreateObjectsDataList.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            if (!meshList.contains(data.meshPaletteLevel)) {
                iterator.remove()
                removeCreateData(data)
            }
        }
    }

    /**
     * メインリクエストキャンセル.

     * @param data データ
     */
    private fun removeCreateData(data: NTMapAnnotationObjectsData) {
        // Textures already built for pending data are wrapped in throwaway items inside a group.
        // The group is queued in mRemoveCacheItemList, and the normal disposal path releases them.
        // Annotations without a texture add nothing.
        val itemGroup = NTMapAnnotationItemGroup()
        val tempItem = NTMapAnnotationItem()
        for (children in data.annotationObjects.noteList) {
            val labelChildItemList = ArrayList<MapAnnotationItem>()
            for (annotation in children.items as LinkedList<ImageAnnotation>) {
                if (annotation.bitmapSprite == null) {
                    continue
                }
                labelChildItemList.add(TextAnnotationItem(annotation))
            }
            for (annotation in children.pendingItems as LinkedList<NoteAnnotation>) {
                if (annotation.icon == null) {
                    continue
                }
                labelChildItemList.add(IconAnnotationItem(annotation))
            }
            tempItem.addNoteLabelList(labelChildItemList)
        }
        itemGroup.addAnnotationItem(data.region, tempItem)
        mRemoveCacheItemList.add(itemGroup)
    }

    /**
     * キャッシュチェック.
     *
     * @param meshList メッシュリスト
     */
    private fun checkMeshCache(meshList: List<MeshPaletteLevel>) {
        // Only entries that are both off-screen and marked for refresh are removed. Off-screen
        // entries not marked stay cached for reuse, and visible refresh-marked entries stay on
        // screen until replaced. Keys are collected first so the cache is not changed while its
        // entries are iterated.
        mRemoveMeshWork.clear()
        for ((key, value) in mAnnotationCache.entries) {
            if (meshList.contains(key)) {
                continue
            }

            if (value.isRefresh) {
                mRemoveMeshWork.add(key)
            }
        }

        for (mesh in mRemoveMeshWork) {
            removeAnnotationItem(mesh)
        }
    }

    /**
     * 表示リストを更新.
     *
     * @param displayMeshLevelList 表示リスト
     * @param requestMeshLevelList 取得リクエスト支援するためのリスト
     */
    private fun updateLayer(displayMeshLevelList: List<MeshPaletteLevel>, requestMeshLevelList: MutableSet<MeshPaletteLevel>) {
        // Set arithmetic on meshes. Example: shown {A,B}, visible {B,C}, cache holding B and C.
        // The add list {B,C} minus shown gives {C}. The remove list {A,B} minus the cached visible
        // and minus the visible gives {A}. A visible mesh that is shown but not cached stays
        // shown.
        mRemoveMeshList.clear()
        mRemoveMeshList.addAll(mShowMeshList)
        mAddMeshList.clear()
        for (mesh in displayMeshLevelList) {
            // キャッシュ存在を確認する
            if (mAnnotationCache.containsKey(mesh)) {
                mAddMeshList.add(mesh)
            }

            // キャッシュ確認、生成待ち確認
            if (!hasMeshCache(mesh) && !hasCreateList(mesh)) {
                requestMeshLevelList.add(mesh)
            }
        }

        mRemoveMeshList.removeAll(mAddMeshList)
        mRemoveMeshList.removeAll(displayMeshLevelList)
        mAddMeshList.removeAll(mShowMeshList)

        // 不要な表示アノテーションを削除
        for (removeMesh in mRemoveMeshList) {
            if (mShowNoteAnnotationMap.containsKey(removeMesh)) {
                // Note labels are split between the before- and after-along-line layers, so the
                // mesh's list is removed from both.
                mNoteAnnotationLayer.removeAnnotations(mShowNoteAnnotationMap[removeMesh]!!)
                mAfterAlongLineNoteAnnotationLayer.removeAnnotations(mShowNoteAnnotationMap[removeMesh]!!)
                mShowNoteAnnotationMap.remove(removeMesh)
            }

            if (mShowOneWayAnnotationMap.containsKey(removeMesh)) {
                mOneWayAnnotationLayer.removeItems(mShowOneWayAnnotationMap[removeMesh]!!)
                mShowOneWayAnnotationMap.remove(removeMesh)
            }

            if (mShowMarkAnnotationMap.containsKey(removeMesh)) {
                mMarkAnnotationLayer.removeLabels(mShowMarkAnnotationMap[removeMesh]!!)
                mShowMarkAnnotationMap.remove(removeMesh)
            }
        }

        // 新しく表示するアノテーションを追加
        for (addMesh in mAddMeshList) {
            // Every key in the add list was found in the cache earlier in this method, so this
            // lookup returns a group.
            val group = mAnnotationCache[addMesh]!!

            // The current clickable and animation settings are applied on attach, because the
            // group may have been built before they changed.
            for (note in group.noteLabelList) {
                note.setClickable(mClickable)
                note.animationEnabled = mAnimationEnabled
            }
            mShowNoteAnnotationMap.put(addMesh, group.noteLabelList)
            synchronized(mNoteAnnotationLayer) {
                mNoteAnnotationLayer.annotations.addAll(group.noteLabelBeforeAlongLineList)
                mNoteAnnotationLayer.requestRefresh()
            }
            synchronized(mAfterAlongLineNoteAnnotationLayer) {
                mAfterAlongLineNoteAnnotationLayer.annotations.addAll(group.noteLabelAfterAlongLineList)
                mAfterAlongLineNoteAnnotationLayer.requestRefresh()
            }
            mShowOneWayAnnotationMap.put(addMesh, group.onewayItemList)
            // リージョンごとに一方通行アイテムを登録
            synchronized(mOneWayAnnotationLayer.pendingByRegion) {
                for (oneWay in group.onewayItemList) {
                    val region = oneWay.item.region
                    if (!mOneWayAnnotationLayer.pendingByRegion.containsKey(region)) {
                        mOneWayAnnotationLayer.pendingByRegion.put(region, Collections.synchronizedList(LinkedList<PositionedSprite>()))
                    }
                    (mOneWayAnnotationLayer.pendingByRegion[region] as MutableList<PositionedSprite>).add(oneWay)
                }
            }
            mOneWayAnnotationLayer.requestRefresh()
            mShowMarkAnnotationMap.put(addMesh, group.markItemList)
            synchronized(mMarkAnnotationLayer) {
                for (label in group.markItemList) {
                    // Mark labels are made visible before they join the layer's label list.
                    label.visible = true
                }
                mMarkAnnotationLayer.labels.addAll(group.markItemList)
                mMarkAnnotationLayer.requestRefresh()
            }
        }

        // The shown list is updated after the layers, and the drawing regions are then rebuilt
        // from the groups of the shown meshes.
        mShowMeshList.removeAll(mRemoveMeshList)
        mShowMeshList.addAll(mAddMeshList)

        mDrawingRegionSet.clear()
        mShowMeshList.forEach { mesh ->
            val group = mAnnotationCache[mesh] ?: return@forEach
            mDrawingRegionSet.addAll(group.regionSet)
        }
    }

    /**
     * 生成待ちリストに含まれているか確認.
     *
     * @param meshPaletteLevel メッシュパレットレベル
     * @return true:含まれる
     */
    private fun hasCreateList(meshPaletteLevel: MeshPaletteLevel): Boolean {
        // Pending data counts only when it carries the current request id; stale data does not
        // stop a new request.
        return mCreateObjectsDataList.any {
            it.meshPaletteLevel == meshPaletteLevel && mRequestId == it.requestId
        }
    }

    /**
     * メッシュのキャッシュ有無.
     *
     * @param meshPaletteLevel メッシュパレットレベル
     * @return true:ある場合
     */
    private fun hasMeshCache(meshPaletteLevel: MeshPaletteLevel): Boolean {
        // An entry marked for refresh counts as absent. That makes the mesh be requested again and
        // keeps it out of the progress hit count.
        val itemGroup = mAnnotationCache[meshPaletteLevel] ?: return false
        return !itemGroup.isRefresh
    }

    /**
     * アイテムの削除処理.

     * @param meshPaletteLevel メッシュパレットレベル
     */
    private fun removeAnnotationItem(meshPaletteLevel: MeshPaletteLevel) {
        // キャッシュ削除
        val itemGroup = mAnnotationCache.remove(meshPaletteLevel)
        if (itemGroup != null) {
            mRemoveCacheItemList.add(itemGroup)
            mShowMeshList.remove(meshPaletteLevel)

            // 表示
            if (mShowNoteAnnotationMap.containsKey(meshPaletteLevel)) {
                mNoteAnnotationLayer.removeAnnotations(mShowNoteAnnotationMap[meshPaletteLevel]!!)
                mAfterAlongLineNoteAnnotationLayer.removeAnnotations(mShowNoteAnnotationMap[meshPaletteLevel]!!)
                mShowNoteAnnotationMap.remove(meshPaletteLevel)
            }
            if (mShowOneWayAnnotationMap.containsKey(meshPaletteLevel)) {
                mOneWayAnnotationLayer.removeItems(mShowOneWayAnnotationMap[meshPaletteLevel]!!)
                mShowOneWayAnnotationMap.remove(meshPaletteLevel)
            }
            if (mShowMarkAnnotationMap.containsKey(meshPaletteLevel)) {
                mMarkAnnotationLayer.removeLabels(mShowMarkAnnotationMap[meshPaletteLevel]!!)
                mShowMarkAnnotationMap.remove(meshPaletteLevel)
            }
        }
    }

    /**
     * メッシュリストのクリア.
     */
    @Synchronized
    private fun clearShowItems() {
        // Detaches every shown mesh from the layers but keeps the cache. The next updateLayer
        // re-attaches the cached visible meshes, because the shown list is then empty.
        if (mShowMeshList.isEmpty()) {
            return
        }

        // 現在描画しているものを一旦消す
        for (mesh in mShowMeshList) {
            if (mShowNoteAnnotationMap.containsKey(mesh)) {
                mNoteAnnotationLayer.removeAnnotations(mShowNoteAnnotationMap[mesh]!!)
                mAfterAlongLineNoteAnnotationLayer.removeAnnotations(mShowNoteAnnotationMap[mesh]!!)
                mShowNoteAnnotationMap.remove(mesh)
            }
            if (mShowOneWayAnnotationMap.containsKey(mesh)) {
                mOneWayAnnotationLayer.removeItems(mShowOneWayAnnotationMap[mesh]!!)
                mShowOneWayAnnotationMap.remove(mesh)
            }
            if (mShowMarkAnnotationMap.containsKey(mesh)) {
                mMarkAnnotationLayer.removeLabels(mShowMarkAnnotationMap[mesh]!!)
                mShowMarkAnnotationMap.remove(mesh)
            }
        }
        mShowMeshList.clear()
    }

    /**
     * 生成キューのクリア.
     */
    private fun clearCreateDataList() {
        // Queues the textures of every pending entry for disposal before dropping the whole list.
        for (event in mCreateObjectsDataList) {
            removeCreateData(event)
        }
        mCreateObjectsDataList.clear()
    }

    /**
     * 表示中アノテーションに対しクリック有無状態を変更.

     * @param clickable true:有効化
     */
    @Synchronized
    fun setClickable(clickable: Boolean) {
        // Applied at once to the note labels already shown; labels shown later receive it in
        // updateLayer.
        if (mClickable == clickable) {
            return
        }
        mClickable = clickable

        // 既に描画しているものがあれば、そのクリックフラグを変更
        for (noteList in mShowNoteAnnotationMap.values) {
            for (note in noteList) {
                note.setClickable(mClickable)
            }
        }
    }

    /**
     * クリック有無状態の取得.
     * @return true:クリック有効
     */
    @Synchronized
    fun isClickable(): Boolean {
        return mClickable
    }

    /**
     * アノテーションが有効かどうかを設定します。.

     * @param listener リスナ(nullの場合はクリック無効)
     */
    @Synchronized
    fun setAnnotationClickListener(listener: MapCameraController.OverlayTag?) {
        // Only whether the listener is null matters: a non-null listener enables clicks and null
        // disables them.
        if (listener != null) {
            setClickable(true)
        } else {
            setClickable(false)
        }
    }

    override fun onAnnotationClick(data: NTAnnotationData, vector: NTVector2) {}

    /**
     * 言語設定.

     * @param language 言語
     */
    @Synchronized
    fun setLanguage(language: String) {
        // A new key carrying only the language replaces the old one. Because the key is part of
        // every request, the cache is cleared and rebuilt.
        if (mAnnotationKey.lang == language) {
            return
        }

        mAnnotationKey = NTMapAnnotationKey(language)
        clearCache()
        invalidate()
    }

    /**
     * Global対応の設定
     * @param enabled true:有効
     */
    @Synchronized
    fun setEnableWorldwideMap(enabled: Boolean) {
        if (mAnnotationKey.isWorldwideEnable == enabled) {
            return
        }

        // Keeps the language and the prefer-default flag and changes only the worldwide flag, then
        // rebuilds everything.
        mAnnotationKey = NTMapAnnotationKey(mAnnotationKey.lang, mAnnotationKey.isPreferDefault, enabled)
        clearCache()
        invalidate()
    }

    /**
     * ローカルエリアの表示設定.

     * @param isLocalMode true:ローカルエリアのみ表示
     */
    fun setAnnotationLocalMode(isLocalMode: Boolean) {
        // Local mode is part of both the meta and the main request parameters. Shown items are
        // detached and cached entries are marked for refresh, so the meshes are requested again
        // with the new flag.
        if (mIsLocalMode == isLocalMode) {
            return
        }

        mIsLocalMode = isLocalMode
        clearShowItems()
        refreshCache()
        invalidate()
    }

    /**
     * アイコンのスケール(拡大率)の設定を行う.

     * @param scale スケール値
     */
    fun changeIconRatio(scale: Float) {
        // A zero or negative ratio is ignored. Otherwise the renderer gets the ratio and the cache
        // is cleared, so annotations are rendered again.
        if (scale <= 0) {
            return
        }
        mAnnotationRenderer.changeIconRatio(scale)
        clearCache()
        invalidate()
    }

    /**
     * 文字列のスケール(拡大率)の設定を行う.

     * @param scale スケール値
     */
    fun changeStringRatio(scale: Float) {
        // Same rule as for icons: a zero or negative ratio is ignored, and any other value clears
        // the cache so text is rendered again.
        if (scale <= 0) {
            return
        }
        mAnnotationRenderer.changeStringRatio(scale)
        clearCache()
        invalidate()
    }

    /**
     * アノテーションの表示上限スケール設定
     * @param maxScale 最大スケール
     */
    fun setMaxScale(maxScale: Int) {
        // Clamped to [MIN_SCALE, DEFAULT_MAX_SCALE], that is [-1, 4]. Example: 7 becomes 4 and -3
        // becomes -1. Resetting mLatestZoomLevel forces the next update to recompute the mesh list
        // with the new limit.
        val newMaxScale = if (maxScale < MIN_SCALE) MIN_SCALE else if (maxScale > DEFAULT_MAX_SCALE) DEFAULT_MAX_SCALE else maxScale
        if (mMaxScale == newMaxScale) {
            return
        }
        mMaxScale = newMaxScale
        mLatestZoomLevel = UNKNOWN_ZOOM_LEVEL
        clearShowItems()
        refreshCache()
        invalidate()
    }

    /**
     * 設定した表示上限スケールの解除
     */
    fun clearAnnotationMaxScale() {
        // 4 equals DEFAULT_MAX_SCALE, so this restores the widest allowed limit.
        setMaxScale(4)
    }

    /**
     * 表示上限スケールの取得
     * @return 最大スケール値(デフォルトは4)
     */
    fun getAnnotationMaxScale(): Int {
        return mMaxScale
    }

    /**
     * アノテーション表示優先度の取得
     * @return 優先度
     */
    fun getMapDrawPriority(): MapDrawPriority? {
        return mDrawPriority
    }

    /**
     * アノテーション表示優先度設定
     * @param priority 優先度
     */
    fun setMapDrawPriority(priority: MapDrawPriority?) {
        // The priority is part of the main request parameter, so cached entries are marked for
        // refresh and requested again.
        if (mDrawPriority == priority) {
            return
        }
        mDrawPriority = priority
        refreshCache()
        invalidate()
    }

    /**
     * アノテーションのアニメーション有効設定.
     * @param isEnable アニメーション有無
     */
    fun setAnnotationAnimationEnabled(isEnable: Boolean) {
        // Applied to the note labels already shown; labels shown later get it from updateLayer.
        if (mAnimationEnabled != isEnable) {
            mAnimationEnabled = isEnable
            for (valueList in mShowNoteAnnotationMap.values) {
                for (item in valueList) {
                    item.animationEnabled = mAnimationEnabled
                }
            }
        }
    }

    /**
     * アニメーション有効状態の取得.
     * @return true:有効 false:無効
     */
    fun isAnnotationAnimationEnabled(): Boolean {
        return mAnimationEnabled
    }

    /**
     * 沿ルート強調対象を追加する属性を設定する
     * また、すでに登録されている属性を指定した場合は処理されない。
     * @param attributeSet 属性
     */
    @Synchronized
    fun setAlongRouteEmphasisAttributes(attributeSet: Set<SignalType>?) {
        // Set equality compares contents, so passing an equal set does nothing. Null or empty
        // clears the attributes. Otherwise the codes are rebuilt on the next update, where a
        // palette is looked up.
        if (mAlongRouteEmphasisAttributeSet == attributeSet) {
            return
        }

        if (attributeSet == null || attributeSet.isEmpty()) {
            clearAlongRouteEmphasisTargetAttributes()
            return
        }

        mAlongRouteEmphasisAttributeSet.clear()
        mAlongRouteEmphasisAttributeSet.addAll(attributeSet)
        mIsNeedAlongRouteEmphasisCodeUpdate = true
        invalidate()
    }

    /**
     * 設定されている属性を全てクリアする
     */
    @Synchronized
    fun clearAlongRouteEmphasisTargetAttributes() {
        // With the code set empty, no label passes the emphasis test, so reapplying sets every
        // cached label's scale to 1.0.
        if (mAlongRouteEmphasisAttributeSet.isEmpty()) return
        mAlongRouteEmphasisAttributeSet.clear()
        mAlongRouteEmphasisCodeSet.clear()
        applyAlongRouteEmphasisToAllNoteLabel()
        invalidate()
    }

    /**
     * 沿ルート強調の拡大率を設定する
     */
    @Synchronized
    fun setAlongRouteEmphasisScale(scale: Float) {
        if (mAlongRouteEmphasisScale == scale) return

        mAlongRouteEmphasisScale = scale
        applyAlongRouteEmphasisToAllNoteLabel()
        invalidate()
    }

    /**
     * キャッシュ中の全記事ラベルに沿ルート強調を適用する
     */
    @Synchronized
    private fun applyAlongRouteEmphasisToAllNoteLabel() {
        // Covers every cached group, whether or not it is shown.
        for ((_, value) in mAnnotationCache.entries) {
            for (noteLabel in value.noteLabelList) {
                applyAlongRouteEmphasisToNoteLabel(noteLabel)
            }
        }
    }

    /**
     * 線に沿ったアノテーションの描画を優先するかを設定する.
     *
     * @param isUse true：優先する
     */
    @Synchronized
    fun setAnnotationAlongLinePrioritize(isUse: Boolean) {
        // Only the cache invalidation path is triggered here. The flag is read when items are
        // built in createItem, so it applies to groups built after the change.
        if (mIsAnnotationAlongLinePrioritize == isUse) {
            return
        }
        mIsAnnotationAlongLinePrioritize = isUse
        invalidate()
    }

    /**
     * リフレッシュスタイル設定.
     *
     * @param style [PaletteRefreshStyle]
     */
    fun setPaletteRefreshStyle(style: PaletteRefreshStyle) {
        // Takes effect on the next palette event.
        mPaletteRefreshStyle = style
    }

    /**
     * ラベルに沿ルート強調を適用する
     * @param noteLabel 記事ラベル
     */
    private fun applyAlongRouteEmphasisToNoteLabel(noteLabel: MapAnnotationItem) {
        // The label scale is either mAlongRouteEmphasisScale (1.5 unless changed) or 1.0.
        if (isAlongRouteEmphasisObject(noteLabel.mapAnnotationObject.annotationData)) {
            noteLabel.scale = mAlongRouteEmphasisScale
        } else {
            noteLabel.scale = 1.0f
        }
    }

    /**
     * 沿ルート情報に重なっているかを判断する
     * @param data アノテーションデータ
     * @return true:強調対象
     */
    private fun isAlongRouteEmphasisObject(data: INTMapAnnotationData): Boolean {
        // Cheapest checks first: no codes, or the data's code not in the set, returns false before
        // the route proximity test.
        if (mAlongRouteEmphasisCodeSet.isEmpty())
            return false

        val ntjCode = data.ntjCode
        if (!mAlongRouteEmphasisCodeSet.contains(ntjCode))
            return false

        return mRouteHandler.isOnRoute(NTGeoLocation(data.lat, data.lon), 30.0f)
    }


    /**
     * 沿ルート強調設定に基づいてコードリストを更新する
     */
    private fun updateAlongRouteEmphasisCodeIfNeeded() {
        if (mIsNeedAlongRouteEmphasisCodeUpdate) {
            // If the default palette is not available yet, the method returns with the flag still
            // set, and a later update retries.
            val defaultPalette = mPaletteManager.getRegionPalette(NTMapRegion.DEFAULT) ?: return

            mAlongRouteEmphasisCodeSet.clear()
            for (attribute in mAlongRouteEmphasisAttributeSet) {
                val ntjCodeList = defaultPalette.getNtjCodeList("signal")
                for (ntjCode in ntjCodeList) {
                    mAlongRouteEmphasisCodeSet.add(ntjCode)
                }
            }

            // Reapplied only after the code set is rebuilt, and the flag is cleared only when that
            // succeeded.
            applyAlongRouteEmphasisToAllNoteLabel()
            mIsNeedAlongRouteEmphasisCodeUpdate = false
        }
    }

    @Synchronized
    fun getAnnotationCopyright(zoomLevel: Int): Set<String> {
        // Returns an empty set until meta exists. The LinkedHashSet merges duplicate notices
        // across regions and keeps them in first-seen order.
        val copyrightSet = LinkedHashSet<String>()
        val metaInfos = mMetaResult ?: return copyrightSet
        val zoom = mMapStatusHelper.toPixels(zoomLevel.toFloat()).toString()
        val metaInfoGroup = metaInfos.getMetaInfoGroup()
        for (region in mDrawingRegionSet) {
            val metaInfo = metaInfoGroup.getMetaInfo(region.region)
            if (metaInfo == null) {
                continue
            }
            val details = metaInfo.details
            val detail: NTMapAnnotationMetaInfoDetail?
            if (details.containsKey(mAnnotationKey.lang)) {
                detail = details[mAnnotationKey.lang]
            } else if (mAnnotationKey.isPreferDefault) {
                val defaultLang = metaInfo.defaultLang
                detail = details[defaultLang]
            } else {
                detail = null
            }
            if (detail == null) {
                continue
            }
            val copyrightList = detail.getCopyright(zoom)
            if (copyrightList == null || copyrightList.isEmpty()) {
                continue
            }
            copyrightSet.addAll(copyrightList)
        }
        return copyrightSet
    }

    /**
     * アノテーション外部フォントの設定.
     * @param typeface 外部フォントのデフォルトフォント
     */
    fun setExternalCharTypeface(typeface: Typeface?) {
        mAnnotationRenderer.setExternalCharTypeface(typeface)
    }

    override fun onChangeStatus() {
        invalidate()
    }

    private fun fetchMetaRequestIfNeeded() {
        // メタの取得チェック（最新でない場合はリクエストを出す）
        if (mMetaResult == null || !mAnnotationLoader.isLatestMeta(mAnnotationKey, mMetaResult!!.getMetaInfoGroup())) {
            val meta: NTMapAnnotationMetaRequestParam
            if (mMetaResult == null) {
                meta = NTMapAnnotationMetaRequestParam(mAnnotationKey, mIsLocalMode)
            } else {
                meta = NTMapAnnotationMetaRequestParam(mAnnotationKey, mIsLocalMode, true)
            }
            val metaCacheData = mAnnotationLoader.getMetaCacheData(meta)
            if (metaCacheData == null) {
                mAnnotationLoader.addMetaRequestQueue(meta)
            } else {
                if (mMetaResult == null
                    || mMetaResult!!.getRequestParam().key != metaCacheData.getRequestParam().key
                    || !mAnnotationLoader.isLatestMeta(meta.key, mMetaResult!!.getMetaInfoGroup())) {
                    mMetaResult = metaCacheData
                    mMapGLContext.postAction(EventAction.ACTION_COPYRIGHT_REFRESH)
                    refreshCache()
                    invalidate()
                }
            }
        }
    }

    /**
     * キャッシュクリア.
     */
    @Synchronized
    fun clearCache() {
        // The id is reset first, so any result still in flight fails the worker's id check. Shown
        // items are detached, tasks and pending data are dropped, and every cached group is queued
        // for disposal on the next update. The zoom is reset so the mesh list is recomputed.
        setRequestId(NO_REQUEST_ID.toLong())
        clearShowItems()
        mRendererTaskSet.clear()
        mAnnotationRenderer.clearRendererTask()
        clearCreateDataList()
        for ((_, value) in mAnnotationCache.entries) {
            mRemoveCacheItemList.add(value)
        }
        mAnnotationCache.clear()
        mLatestZoomLevel = UNKNOWN_ZOOM_LEVEL
    }

    /**
     * キャッシュを更新.
     */
    @Synchronized
    fun refreshCache() {
        // Unlike clearCache, this keeps every entry and its layer content, only marking it for
        // refresh. Marked entries stay visible until new data replaces them or they leave the
        // view.
        setRequestId(NO_REQUEST_ID.toLong())
        clearCreateDataList()
        for (key in ArrayList(mAnnotationCache.keys)) {
            mAnnotationCache[key]!!.setIsRefresh(true)
        }
    }

    companion object {

        /**
         * NO_REQUEST_ID marks a reset request id. DEFAULT_CACHE_SIZE is only the starting
         * capacity, since every update resizes the cache. TEXTURE_CREATE_TIME is in nanoseconds
         * because it is compared with System.nanoTime differences.
         */
        private const val NO_REQUEST_ID = -1
        private const val DEFAULT_CACHE_SIZE = 1
        private const val TEXTURE_CREATE_TIME = 5000000f

        private const val MESH_PALETTE_LEVEL_POOL_MAX_SIZE = 512
        /**
         * Used as the reset value for the zoom fields, so the next comparison with a real zoom
         * level fails and forces a recompute.
         */
        private const val UNKNOWN_ZOOM_LEVEL = Int.MIN_VALUE

        /**
         * Bounds of the clamp in setMaxScale.
         */
        private const val DEFAULT_MAX_SCALE = 4

        private const val MIN_SCALE = -1

        /**
         * Passed to addNoteLabelList when along-line labels are prioritized.
         */
        private const val ALONGLINE_CULLING_THRESHOLD = 501
    }
}
