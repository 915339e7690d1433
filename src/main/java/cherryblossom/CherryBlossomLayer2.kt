/*
 * Draws cherry-blossom point icons each frame and answers taps on them. Each onDraw, under the
 * layer lock, destroys the previous frame's collidables and clears layerCache and the code map. It
 * then rebuilds one renderable per bloom-status and 3D group, draws and releases them, and
 * registers one collidable per point keyed by its code. dispatchEvent reads the same cache and map
 * under the same lock, using projectionCamera, which onDraw copies from the tile camera.
 * pointManager and hitTester both read layerCache, wired in init; onDestroy repeats the clearing
 * and then releases the native objects.
 */
package cherryblossom

import android.content.Context
import app.render.base.InputHandler
import map.traffic.BloomStatus
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossomIconSettings
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossomPointData
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import map.render.gl.BlendFactor
import map.render.gl.NearestLocationResult
import map.render.gl.GraphicContext
import map.render.gl.LockedCollider
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import map.render.gl.PointCollidable
import map.render.gl.PointRenderable
import map.render.gl.PointShapeImpl
import map.render.gl.Renderable2
import map.render.gl.UnlitPointMaterial
import app.mapicon.SpriteTexture
import app.mapicon.TextureCache
import app.bike.map.TouchEvent
import maps.util.NativeCallback
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import java.util.Collections
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**桜アイコンのレイヤ*/
class CherryBlossomLayer2(
    private val context: Context?,
    mapContext: MapContext2?,
) : InputHandler(mapContext) {
    override fun onAttach(graphicContext: GraphicContext?) {
    }

    override fun onDraw(graphicContext: GraphicContext?, mapContext: MapContext2?) {
        // mapContext must be non-null, because it is dereferenced before any early return.
        val camera = mapContext!!.tileCamera
        val textureHandler = mapContext.textureCache
        if (graphicContext == null) return
        val context = this.context ?: return

        lock.withLock {
            // These returns happen before the clearing below, so when the layer is disabled, empty
            // or lacks icon settings, the previous frame's collidables stay registered.
            if (!enabled || pointsByStatus.isEmpty()) return
            val iconSettings = this.iconSettings ?: return

            // データソースをクリア
            val cacheLock = layerCache.lock
            // Destroys each collidable registered by the last rebuildPoints before the cache is
            // cleared and refilled.
            val colliders = cacheLock.withLock { Collections.unmodifiableMap(layerCache.collidables) }
            for (hitTester in colliders.values) {
                hitTester.destroy()
            }
            layerCache.clear()
            pointDataByCode.clear()

            // Copies the camera state so that dispatchEvent hit-tests against the camera of the
            // last drawn frame.
            projectionCamera.set(camera)
            camera.setProjectionOrtho2D()

            // Icons are drawn with SRC_ALPHA / ONE_MINUS_SRC_ALPHA, and the call at the end of the
            // block leaves ONE / ONE_MINUS_SRC_ALPHA set.
            graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

            // 描画
            createPointLayers(graphicContext, camera, textureHandler, iconSettings)

            // 当たり判定設定
            val nativeCleanupRegistry = mapContext.nativeCleanupRegistry
            // Collidables are built after drawing from the same pointsByStatus, so hit areas match
            // the points just drawn.
            rebuildPoints(nativeCleanupRegistry, iconSettings)

            camera.setProjectionOrtho2D()

            graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
        }
    }

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        val camera = projectionCamera
        if (event == null) return false
        val position = event.point
        lock.withLock {
            // A tap is handled only if collidables exist, it is a TOUCH_UP, and it lies outside
            // the camera's sky rect.
            if (layerCache.getCollidableCount() < 1) {
                return false
            }
            if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
                return false
            }
            // 空の領域のタップは対象外
            if (camera.skyRect.contains(position.x, position.y)) {
                return false
            }
            // hitTester reads layerCache, and keyString is the code passed to addCollidable, so it
            // is the key into pointDataByCode.
            val tapResult: NearestLocationResult = hitTester.intersects(camera, position) ?: return false
            val hitCode = tapResult.keyString
            val hitBloomingData = pointDataByCode[hitCode] ?: return false

            return false
        }
    }

    val pointManager = MapRenderer()
    val hitTester = LockedCollider()
    /**
     * Shared store: pointManager draws its renderables and hitTester tests its collidables.
     */
    val layerCache = LockedDataSource()

    // 個別描画用リスト
    internal val pointsByStatus = LinkedHashMap<String, List<NTCherryBlossomPointData>>()

    // 当たり判定用マップ
    private val pointDataByCode = LinkedHashMap<String, NTCherryBlossomPointData>()

    private val projectionCamera = NTNvProjectionCamera()

    // スケーリング計算用キャッシュ
    val density: Float = context?.resources?.displayMetrics?.density ?: 1f
    /**
     * Guards pointsByStatus, pointDataByCode and the layerCache contents between drawing, touch
     * handling and destroy.
     */
    private val lock = ReentrantLock()
    var iconSettings: NTCherryBlossomIconSettings? = null

    init {
        pointManager.setDataSource(layerCache)
        hitTester.setDataSource(layerCache)
    }

    /** 各開花状態に対する描画処理を行う. */
    private fun createPointLayers(
        graphicContext: GraphicContext, camera: GlTileCamera, textureRegistry: TextureCache, iconSettings: NTCherryBlossomIconSettings,
    ) {
        // データを種別ごとにグループ化
        val flatten: List<NTCherryBlossomPointData> = pointsByStatus.values.flatten()
        // Example: statuses A, A, B with has3D false, true, false give three groups, (A,false),
        // (A,true) and (B,false), each becoming one renderable.
        val pointsGroups: Map<Pair<BloomStatus, Boolean>, List<NTCherryBlossomPointData>> = flatten.groupBy { data ->
            val status = data.bloomingStatus
            val is3d = data.has3D
            status to is3d
        }

        val renderables = ArrayList<Renderable2>()
        val materials = ArrayList<UnlitPointMaterial>()
        val spriteTextures = ArrayList<SpriteTexture>()

        // 各グループごとに処理
        for ((key, points) in pointsGroups) {
            val (status, use3d) = key

            val texture: SpriteTexture = this.iconSettings?.let { settings ->
                // プロパティがなければアイコンを作らない
                val resIds = if (use3d && settings.resIdsFor3D != null) {
                    settings.resIdsFor3D
                } else {
                    settings.resIds
                }
                // A status without a resource id yields no texture, and the whole group is skipped
                // undrawn.
                val resId = resIds.getResId(status) ?: return@let null
                SpriteTexture(context, graphicContext, resId, textureRegistry)
            } ?: continue

            spriteTextures.add(texture)

            // マテリアル設定
            val gr = graphicContext
            val builder = gr.geometryBuilder
            builder.setTexture(texture.texture)
            // Icon edge is size × density × 2; for example, size 16 at density 2 gives 64.
            builder.setPointSize(iconSettings.size * density * 2f, iconSettings.size * density * 2f)

            materials.add(builder)

            // 描画用Ponit作成
            val point = PointRenderable(
                gr.dispatcher,
                PointShapeImpl(
                    gr.dispatcher,
                    points.map { it.info.location },
                ),
                builder,
                priority = BloomStatus.orderedList.reversed().indexOf(status),
            )

            // Priority is the status's index in the reversed orderedList: with four statuses, the
            // first gets 3 and the last 0.
            renderables.add(point)

            val suffix = if (use3d) "_3d" else ""
            // The "_3d" suffix keeps the plain and 3D groups of one status under separate keys.
            layerCache.addRenderable("points_${status}$suffix", point)
        }

        // ポイントを描画
        pointManager.draw(graphicContext, camera)

        // デストロイ
        for (point in renderables) {
            // Renderables, materials and textures are all freed right after the draw, so none
            // outlive the frame.
            point.clearMaterialInstance()
            point.release()
        }
        for (material in materials) {
            material.dispose()
        }
        for (texture in spriteTextures) {
            texture.dispose()
        }
    }

    /** 当たり判定を設定する. */
    private fun rebuildPoints(
        nativeCleanupRegistry: NativeCallback<NativeReference>, iconSettings: NTCherryBlossomIconSettings,
    ) {
        // One collidable per point, not per group, so a tap resolves to a single code.
        pointsByStatus.values
            .flatten()
            .forEach { point ->
                val pointShapeImpl = PointShapeImpl(nativeCleanupRegistry, listOf(point.info.location))
                val index = BloomStatus.orderedList.reversed().indexOf(point.bloomingStatus)
                val pointCollidable = PointCollidable(nativeCleanupRegistry, pointShapeImpl, index, null)
                // The hit area is 0.75 of the drawn icon; size 16 at density 2 gives 48 against 64
                // drawn.
                pointCollidable.nativeCollidable.setPointSize(
                    iconSettings.size * density * 2f * 0.75f, iconSettings.size * density * 2f * 0.75f,
                )
                val stringKey = point.info.property.code
                layerCache.addCollidable(stringKey, pointCollidable)
                // If two points share a code, the later one replaces the earlier in this map.
                pointDataByCode[stringKey] = point
            }
    }

    override fun onUnload() {
    }

    override fun onDestroy() {
        lock.withLock {
            val cacheLock = layerCache.lock
            val colliders = cacheLock.withLock { Collections.unmodifiableMap(layerCache.collidables) }
            for (collidable in colliders.values) {
                collidable.destroy()
            }
            layerCache.clear()
            pointDataByCode.clear()
        }
        // Native releases happen after the lock is released, following the clearing.
        pointManager.release()
        hitTester.collider.release()
        layerCache.destroy()
        projectionCamera.destroy()
    }
}
