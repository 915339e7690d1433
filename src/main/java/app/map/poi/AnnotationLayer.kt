/*
 * Chooses, each frame, which map annotations and markers can be shown without overlapping, then
 * draws them and routes touches to them. onDraw sorts annotations with PriorityComparator,
 * projects each item to screen coordinates and hands it to placeAnnotation. placeAnnotation tests
 * free space with canPlace, placeAnchored or the polygon reductor, then fills visibleAnnotations
 * or visibleMarkers (and placedMarkers). drawIcons, drawMarkers and the optional blurred
 * drawShadow pass read those lists; dispatchEvent reads what the last frame left in them. The
 * lists are shared state, and onDraw, dispatchEvent, the draw methods and the remove methods are
 * all synchronized on the layer.
 */
package app.map.poi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import app.bike.map.TouchEvent
import app.mapannotation.ImageAnnotation
import app.mapannotation.NoteAnnotation
import app.map.landmark.LandmarkListFactory
import app.map.poi.PoiItem.PoiKind
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.mapicon.BitmapUtils
import app.mapicon.Texture
import app.render.base.InputHandler
import app.util4.FloatColor
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointLabelGroup
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor
import map.render.gl.BlendFactor
import map.render.gl.BufferUtil
import map.render.gl.FrameBuffer
import map.render.gl.GraphicContext
import map.render.gl.PrimitiveMode
import map.render.gl.RenderTarget
import map.render.gl.VertexSource
import map.traffic.AnchorPosition
import maps.util.HitTestIndex
import maps.util.RectCollection
import java.util.Collections
import kotlin.math.cos
import kotlin.math.sin

/**
 * アノテーションと、マーカーを表示するレイヤ
 */
class AnnotationLayer(
    // コンテキスト
    private val context: Context, parent: MapContext2?,
    // ポリゴン縮小機
    private val polygonReductor: NTNvPolygonReductor,
    // 描画領域
    private val drawArea: HitTestIndex,
    // アイコン、テキスト用ラインコレクション
    private val collisionChecker: RectCollection,
    // マーカー用ラインコレクション
    private val collisionListener: RectCollection?
) : InputHandler(parent) {
    // 優先順で並んだアノテーションのリスト
    val annotations: MutableList<PoiItem>

    // 描画可能なアノテーションのリスト
    private val visibleAnnotations: MutableList<PoiItem>

    // 描画可能なマーカーのリスト
    private val visibleMarkers: MutableList<AnnotationPoiItem>

    // 配置したマーカーのリスト
    val placedMarkers: MutableList<AnnotationPoiItem>

    // 影の余白
    val shadowMargin: Float
    // アイコンマーカーサイズ
    val iconSize: Int

    // カメラ(クローン)
    val camera: NTNvCamera
    /**
     * Its tie-breaks read visibleMarkers and visibleAnnotations, which still hold the previous
     * frame's results while sorting runs.
     */
    private val priorityComparator = PriorityComparator()

    // アイコンテクスチャ。アイコンは正方形として扱う
    lateinit var iconTexture: Texture

    // 影テクスチャ
    var currentTexture: RenderTarget? = null
    /**
     * Created together with currentTexture in ensureBuffers; drawShadow renders the annotation
     * text into it.
     */
    var currentFrameBuffer: FrameBuffer? = null
    /**
     * Second render target, kept at the same size as currentTexture; drawShadow renders the blur
     * pass into its frame buffer and then samples its color texture.
     */
    var previousTexture: RenderTarget? = null
    var previousFrameBuffer: FrameBuffer? = null
    /**
     * Gates the drawShadow call in drawMarkers; it stays false unless set from outside.
     */
    var shadowEnabled = false

    /**
     * Poi同士の優先順位を比較する。
     *
     * 優先度が大きい方を優先し、同じ優先度ならNTJCodeで昇順。（NTJCodeが同じなら表示状態を優先）
     * アノテーションは角度が0の方を優先。
     */
    private inner class PriorityComparator : Comparator<PoiItem> {
        /**
         * Checks membership in last frame's visible lists, so the result depends on the previous
         * placement. Each call scans a list, so every comparison can cost a linear search.
         */
        private fun isVisible(marker: PoiItem): Boolean {
            return if (marker is AnnotationPoiItem) {
                visibleMarkers.contains(marker)
            } else {
                visibleAnnotations.contains(marker)
            }
        }

        override fun compare(lhs: PoiItem, rhs: PoiItem): Int {
            // 種別で優先するものを先にする
            if (lhs.kind.preferred && !rhs.kind.preferred) return -1
            if (!lhs.kind.preferred && rhs.kind.preferred) return 1
            // 強制表示のものを優先する
            if (lhs.isForced && rhs.isForced) {
                if (lhs.priority > rhs.priority) return -1
                if (lhs.priority < rhs.priority) return 1
                if (lhs.ntjCode < rhs.ntjCode) return -1
                if (lhs.ntjCode > rhs.ntjCode) return 1
                if (isVisible(lhs) && !isVisible(rhs)) return -1
                if (!isVisible(lhs) && isVisible(rhs)) return 1
                return 0
            } else if (lhs.isForced && !rhs.isForced) {
                return -1
            } else if (!lhs.isForced && rhs.isForced) {
                return 1
            }
            // Equal priority with both items unrotated falls back to ntjCode, then to whichever
            // was visible last frame.
            if (lhs.priority == rhs.priority && lhs.angle == 0 && rhs.angle == 0) {
                if (lhs.ntjCode < rhs.ntjCode) return -1
                if (lhs.ntjCode > rhs.ntjCode) return 1
                if (isVisible(lhs) && !isVisible(rhs)) return -1
                if (!isVisible(lhs) && isVisible(rhs)) return 1
            } else {
                if (lhs.priority > rhs.priority) return -1
                if (lhs.priority < rhs.priority) return 1
                if (lhs.ntjCode < rhs.ntjCode) return -1
                if (lhs.ntjCode > rhs.ntjCode) return 1
                if (lhs.angle == 0 && rhs.angle == 0) {
                    if (isVisible(lhs) && !isVisible(rhs)) return -1
                    if (!isVisible(lhs) && isVisible(rhs)) return 1
                }
                // With priority and ntjCode equal, an unrotated item goes ahead of a rotated one.
                if (lhs.angle == 0 && rhs.angle != 0) return -1
                if (lhs.angle != 0 && rhs.angle == 0) return 1
            }
            return 0
        }
    }

    /**
     * Draws one anti-aliased filled circle of diameter iconSize into a square bitmap and uploads
     * it as the texture drawn under collision-enabled items. With density 3, iconSize is 15 and
     * the radius is 7.5.
     */
    override fun onAttach(gc: GraphicContext) {
        val bmp = Bitmap.createBitmap(
            iconSize,
            iconSize,
            BitmapUtils.DEFAULT_CONFIG
        )
        val canvas = Canvas(bmp)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = -0xbbbbbc
        canvas.drawCircle(
            iconSize / 2f, iconSize / 2f, iconSize / 2f,
            paint
        )
        iconTexture = Texture(gc, bmp)
        // The bitmap is not referenced after the Texture is built, so it is recycled here.
        bmp.recycle()
    }

    /**
     * Synchronized so that touch dispatch and the remove methods never see the visible lists half
     * rebuilt.
     */
    @Synchronized
    override fun onDraw(gc: GraphicContext, context: MapContext2) {
        // ビューポートやバッファのクライアントサイズを参照する
        val mapContext = parent as MapContext2
        // Projection work uses the parent's tile camera; the clone in this.camera only receives a
        // copy of the passed context's camera state.
        val camera = mapContext.tileCamera

        // 座標系を2D正射影にセットする
        val model = this.camera
        model.set(context.tileCamera)
        camera.setProjectionOrtho2D()

        // 一度の状態変化で描画可能なアノテーションを一括してセットする
        val location = NTGeoLocation()
        val vpc = NTVector2()
        // With nothing to place, all three output lists are emptied, so no draw or touch acts on
        // items from an earlier frame.
        if (annotations.isEmpty()) {
            placedMarkers.clear()
            visibleMarkers.clear()
            visibleAnnotations.clear()
            camera.setProjectionPerspective()
            return
        }
        try {
            // The sort runs before the lists are cleared, because the comparator needs last
            // frame's visibility.
            Collections.sort(annotations, priorityComparator)
        } catch (e: IllegalArgumentException) {
            // 比較結果が一貫しない場合は並べ替えを行わない
        }
        // Items are re-added in priority order, so higher-priority items claim screen space in the
        // collision structures first.
        visibleAnnotations.clear()
        visibleMarkers.clear()
        placedMarkers.clear()
        for (item in annotations) {
            // ビューポートに入っているかどうかを判定
            location.set(item.location)
            if (drawArea.containsLocation(location)) continue
            // 画面座標に変換する
            camera.worldToClient(location, vpc)
            // Stores the projected point on the item so that drawIcons and touch handling can use
            // it later.
            item.setPosition(vpc)
            // アノテーションを配置する
            placeAnnotation(camera, vpc, item)
        }
        // 配置したアノテーションとマーカーを描画する
        drawIcons(gc, context, camera)
        drawMarkers(gc, context, camera)
        // 元の座標系に戻す
        camera.setProjectionPerspective()
    }

    /**
     * Walks each list from its last entry to its first, markers before annotations. The item drawn
     * last, and therefore on top, gets the first chance to consume the touch.
     */
    @Synchronized
    override fun dispatchEvent(event: TouchEvent?): Boolean {
        if (event == null) return false
        val point = event.point ?: return false
        // 天空バー上は常に無効
        if (camera.skyRect.contains(point.x, point.y)) return false
        // Each visible list is walked from its end: markers are drawn after annotations, and items
        // added later are drawn later, so the topmost item is asked first.
        val markerIterator = visibleMarkers.listIterator(visibleMarkers.size)
        while (markerIterator.hasPrevious()) {
            val marker = markerIterator.previous() as PoiItem
            if (marker.dispatchTouch(event)) return true
        }
        val annotationIterator = visibleAnnotations.listIterator(visibleAnnotations.size)
        while (annotationIterator.hasPrevious()) {
            val marker = annotationIterator.previous()
            if (marker.dispatchTouch(event)) return true
        }
        return false
    }

    // Poi を描画可能かどうか判定し、配置できたものを描画用のリストに追加する。
    private fun placeAnnotation(camera: GlTileCamera, position: NTVector2, annotation: PoiItem) {
        // Each kind has its own placement rule. Items added to visibleMarkers are drawn with the
        // marker pass (and shadow); items added to visibleAnnotations are drawn with the
        // annotation pass. Kinds not listed are never shown.
        when (annotation.kind) {
            // The box is centered on the projected point and tested through collisionChecker.
            PoiKind.TOWN_ICON -> // 地名アイコン描画判定
                if (canPlace(position, annotation.width, annotation.height, camera, false)) {
                    visibleAnnotations.add(annotation)
                }

            // The item's offset moves the reference point before anchored placement, for example
            // from (100,200) with offset (0,-10) to (100,190).
            PoiKind.POI_ANNOTATION -> {
                // アノテーション描画判定
                val textOffset = PointF(position.x, position.y)
                val offset = annotation.offset
                textOffset.offset(offset.x, offset.y)
                // The item's origin is passed as the anchor code, so an origin of 5
                // centers the box on the offset point.
                if (placeAnchored(textOffset, annotation.origin, annotation.width, annotation.height, camera)) {
                    visibleAnnotations.add(annotation)
                }
            }

            // Worked example: position (100,200), offset (0,-10), anchor 8 and a bitmap of w×h
            // give a reference point of (100,190) and a box from (100-w/2, 190-h) to (100+w/2,
            // 190). On success the label offset is (0,-10).
            PoiKind.POI_TEXT -> {
                // テキスト描画判定
                val textItem = annotation as PoiTextItem
                val textOffset = PointF(position.x, position.y)
                textOffset.offset(
                    textItem.textAnnotationObject.offset.x, textItem.textAnnotationObject.offset.y
                )
                val anchor = textItem.origin
                if (placeAnchored(
                        textOffset,
                        anchor,
                        textItem.textAnnotationObject.bitmapWidth.toFloat(),
                        textItem.textAnnotationObject.bitmapHeight.toFloat(), camera
                    )
                ) {
                    val anchorPosition = AnchorPosition.fromValue(anchor)
                    // The anchor is changed under the item's own monitor, so code that locks the
                    // same item never sees the label change in the middle of an update.
                    synchronized(textItem) { textItem.label.setAnchorPosition(anchorPosition) }
                    textItem.setLabelOffset(PointF(textOffset.x - position.x, textOffset.y - position.y))
                    // Text markers go into both placedMarkers and visibleMarkers, so they are
                    // exposed publicly and are also drawn and touched.
                    placedMarkers.add(textItem)
                    visibleMarkers.add(textItem)
                }
            }

            // Icons are tested only with the polygon reductor, so they never add to or consult
            // collisionChecker.
            PoiKind.POI_ICON -> {
                // アイコン描画判定
                val ia = annotation as PoiIconAnnotation
                val w = ia.mapAnnotationObject.iconWidth
                val h = ia.mapAnnotationObject.iconHeight
                if (canPlace(position, w.toFloat(), h.toFloat(), camera, true)) {
                    val dm = context.resources.displayMetrics
                    // Scales the icon against a 22-unit reference width. With density 2 and
                    // iconWidth 44, scale = 2 / (44/22) = 1. An iconWidth of 0 makes the float
                    // division give Infinity.
                    ia.scale = (dm.density
                            / (ia.mapAnnotationObject.iconWidth.toFloat() / 22f))
                    placedMarkers.add(ia)
                    visibleMarkers.add(ia)
                }
            }

            PoiKind.RENDER_CIRCLE -> {
                // アイコン描画判定
                val ii = annotation as IconAnnotationItem
                val circle = ii.annotation as NoteAnnotation
                if (canPlace(position, circle.width, circle.height, camera, false)) {
                    // Worked example: density 2, width 44 and rotation 1 give 2 / 2 × 1 = 1. A
                    // rotation of 0 gives a scale of 0.
                    ii.scale = (context.resources.displayMetrics.density
                            / (circle.width / 22f) * circle.rotation)
                    visibleAnnotations.add(ii)
                }
            }

            // There are three paths: town labels (rotated, never flipped), unrotated labels
            // (anchored like POI_TEXT), and rotated non-town labels (rotated, then flipped to stay
            // readable).
            PoiKind.NOTE_ANNOTATION -> {
                // アノテーション描画判定
                val ta = annotation as TextAnnotationItem
                val image = ta.annotation as ImageAnnotation
                val angle = image.note.angle
                if (image.note.isTown) {
                    // Once the camera is tilted beyond 20, rotated town labels are not placed at
                    // all.
                    if (camera.tilt > 20f) {
                        return
                    }
                    val w = image.width / 2
                    val h = image.height / 2
                    val left = position.x - w
                    val top = position.y - h
                    val right = position.x + w
                    val bottom = position.y + h
                    // 位置決定を行わず、領域だけ確認する
                    if (w > h) {
                        if (!camera.drawArea.intersects(left, top - w, right, bottom + w)) {
                            return
                        }
                    } else if (w < h) {
                        if (!camera.drawArea.intersects(left - h, top, right + h, bottom)) {
                            return
                        }
                    } else {
                        if (!camera.drawArea.intersects(left, top, right, bottom)) {
                            return
                        }
                    }
                    val pivotAzimuth: Float

                    // 画面の向きを基準として文字の向きを決める
                    val rotation = (angle + camera.direction) % 360f
                    if (camera.tilt == 0f) {
                        pivotAzimuth = rotation
                    } else {
                        // 寝ていく方位（方向）を求める
                        val rad = Math.toRadians(rotation.toDouble())
                        // Projects the label's top and bottom centers to the ground. Their
                        // difference is the ground direction of screen-up at this spot, normalized
                        // before use.
                        val topPoint = camera.clientToGround(PointF(position.x, top))
                        val bottomPoint = camera.clientToGround(PointF(position.x, bottom))
                        val direction = NTVector2(topPoint.x, topPoint.y)
                        val baseVector: PointF = NTVector2(bottomPoint.x, bottomPoint.y)
                        direction.x = direction.x - baseVector.x
                        direction.y = direction.y - baseVector.y
                        direction.normalize()
                        val dirRad = Math.toRadians(
                            (direction.angle + rotation - 270).toDouble()
                        )
                        val screenHalf = (camera.clientHeight / 2f).toDouble()
                        // alpha is 1 at the top edge, 0 at mid-screen and -1 at the bottom. With
                        // tilt 10 at the top edge, the angle is 22.5 + 10 = 32.5 degrees.
                        val alpha = ((screenHalf - position.y) / screenHalf)
                        val angleRad = Math.toRadians(22.5f * alpha + camera.tilt)
                        // The y component is shrunk by the cosine of that effective tilt, which
                        // foreshortens the label's direction before its angle is taken.
                        val flat = NTVector2(
                            cos(dirRad).toFloat(),
                            sin(rad).toFloat() * cos(angleRad).toFloat()
                        )
                        flat.normalize()
                        pivotAzimuth = flat.angle
                    }
                    // The same negated azimuth is used for the space test and for the label
                    // rotation, so the box checked matches what is drawn.
                    if (polygonReductor
                            .isSpace(
                                left, top, right, bottom, position.x, position.y,
                                -pivotAzimuth
                            )
                    ) {
                        ta.label.setRotation(-pivotAzimuth)
                        visibleAnnotations.add(ta)
                    }
                } else {
                    // Unrotated labels take the anchored path using the image's own anchor and
                    // position offset, and they are added as annotations rather than markers.
                    if (angle == 0) {
                        val textOffset = PointF(position.x, position.y)
                        textOffset.offset(image.position.x, image.position.y)
                        val w = image.width.toFloat()
                        val h = image.height.toFloat()
                        if (placeAnchored(textOffset, image.anchor, w, h, camera)) {
                            val anchorPosition = AnchorPosition.fromValue(image.anchor)
                            synchronized(ta) { ta.label.setAnchorPosition(anchorPosition) }
                            ta.setLabelOffset(PointF(textOffset.x - position.x, textOffset.y - position.y))
                            visibleAnnotations.add(ta)
                        }
                    } else {
                        if (camera.tilt > 20f) {
                            return
                        }
                        val w = image.width / 2
                        val h = image.height / 2
                        val left = position.x - w
                        val top = position.y - h
                        val right = position.x + w
                        val bottom = position.y + h
                        // 位置決定を行わず、領域だけ確認する
                        if (w > h) {
                            if (!camera.drawArea.intersects(left, top - w, right, bottom + w)) {
                                return
                            }
                        } else if (w < h) {
                            if (!camera.drawArea.intersects(left - h, top, right + h, bottom)) {
                                return
                            }
                        } else {
                            if (!camera.drawArea.intersects(left, top, right, bottom)) {
                                return
                            }
                        }
                        // Unlike the town branch, this starts from direction + angle. It then
                        // applies the same tilt correction.
                        var pivotAzimuth = (camera.direction + angle) % 360f
                        if (camera.tilt != 0f) {
                            // 寝ていく方位（方向）を求める
                            val rad = Math.toRadians(pivotAzimuth.toDouble())
                            val topPoint = camera.clientToGround(PointF(position.x, top))
                            val bottomPoint = camera.clientToGround(PointF(position.x, bottom))
                            val direction = NTVector2(topPoint.x, topPoint.y)
                            val baseVector: PointF = NTVector2(bottomPoint.x, bottomPoint.y)
                            direction.x = direction.x - baseVector.x
                            direction.y = direction.y - baseVector.y
                            direction.normalize()
                            val dirRad = Math.toRadians(
                                (direction.angle + pivotAzimuth - 270).toDouble()
                            )
                            val screenHalf = (camera.clientHeight / 2f).toDouble()
                            val alpha = ((screenHalf - position.y) / screenHalf)
                            val angleRad = Math.toRadians(22.5f * alpha + camera.tilt)
                            val flat = NTVector2(
                                cos(dirRad).toFloat(),
                                sin(rad).toFloat() * cos(angleRad).toFloat()
                            )
                            flat.normalize()
                            pivotAzimuth = flat.angle
                        }
                        // 文字が逆さにならないように反転する
                        pivotAzimuth =
                            if (kotlin.math.abs(pivotAzimuth) in 90f..270f) (pivotAzimuth + 180f) else pivotAzimuth
                        if (polygonReductor
                                .isSpace(
                                    left, top, right, bottom, position.x, position.y,
                                    -pivotAzimuth
                                )
                        ) {
                            ta.label.setRotation(-pivotAzimuth)
                            visibleAnnotations.add(ta)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    // マーカー以外用、描画領域内に空きがあるかを返す。
    private fun canPlace(
        position: NTVector2, width: Float,
        height: Float, camera: GlTileCamera, usePolygonReductor: Boolean
    ): Boolean {
        // Builds a box centered on position. Because of &&, nothing is checked or recorded when
        // the box misses the draw area. With usePolygonReductor false, the answer comes from
        // collisionChecker.tryAddRect.
        val hw = width / 2
        val hh = height / 2
        val left = position.x - hw
        val top = position.y - hh
        val right = position.x + hw
        val bottom = position.y + hh
        return (camera.drawArea.intersects(left, top, right, bottom)
                && (if (usePolygonReductor) polygonReductor.isSpace(left, top, right, bottom)
        else collisionChecker.tryAddRect(left, top, right, bottom)))
    }

    /**
     * Anchor codes form a 3×3 grid. Codes 1–3 put the top at the reference point, 4–6 center
     * vertically, and 7–9 put the bottom there; columns 1/4/7, 2/5/8 and 3/6/9 do the same
     * horizontally. Any other value acts like 1. Example: anchor 9, point (100,100), size 40×20
     * gives left 60, top 80, right 100, bottom 100.
     */
    private fun placeAnchored(
        offset: PointF, anchor: Int, width: Float,
        height: Float, camera: GlTileCamera
    ): Boolean {
        var left = offset.x
        var top = offset.y
        // アンカー位置に応じて矩形の左上を求める
        when (anchor) {
            4, 5, 6 -> top -= height / 2
            7, 8, 9 -> top -= height
        }
        when (anchor) {
            2, 5, 8 -> left -= width / 2
            3, 6, 9 -> left -= width
        }
        val right = left + width
        val bottom = top + height
        if (camera.drawArea.intersects(left, top, right, bottom)
            && polygonReductor.isSpace(left, top, right, bottom, offset.x, offset.y, 0f)
        ) {
            // collisionListener is only written here, never consulted. It may be null, in which
            // case the rectangle is simply not recorded.
            collisionListener?.addRect(left, top, right, bottom)
            return true
        }
        return false
    }

    /**
     * Sizes are truncated to Int. A zero or negative size returns early and keeps any existing
     * targets. Only currentTexture's size is compared, and when it differs both
     * target/frame-buffer pairs are created again at the new size.
     */
    fun ensureBuffers(gc: GraphicContext, width: Float, height: Float) {
        val intWidth = width.toInt()
        val intHeight = height.toInt()
        if (intWidth <= 0 || intHeight <= 0) return
        if (currentTexture != null) {
            if (currentTexture!!.width == intWidth && currentTexture!!.height == intHeight) return
            gc.bindRenderTarget(currentTexture!!)
        }
        currentTexture = gc.createRenderTarget(intWidth, intHeight)
        currentFrameBuffer = gc.getBindingForTarget(
            currentTexture!!
        )

        if (previousTexture != null) {
            gc.bindRenderTarget(previousTexture!!)
        }
        previousTexture = gc.createRenderTarget(intWidth, intHeight)
        previousFrameBuffer = gc.getBindingForTarget(previousTexture!!)
    }

    /**
     * 描画可能なアノテーションを描画する
     */
    @Synchronized
    fun drawIcons(gc: GraphicContext, context: MapContext2, camera: GlTileCamera) {
        // アイコンレンダリング
        for (annotation in visibleAnnotations) {
            // First pass: circles for every collision-enabled annotation. The second pass then
            // draws every annotation, so no circle covers another annotation.
            if (annotation.isCollisionEnabled) {
                iconTexture.drawAt(
                    gc, camera, annotation.position.x, annotation.position.y, true
                )
            }
        }

        // アノテーションレンダリング
        for (annotation in visibleAnnotations) {
            annotation.draw(gc, context)
        }
    }

    /**
     * 描画可能なマーカーを描画する
     */
    @Synchronized
    fun drawMarkers(gc: GraphicContext, context: MapContext2, camera: GlTileCamera) {
        // An empty marker list also skips the shadow pass.
        if (visibleMarkers.isEmpty()) return

        // アイコンレンダリング
        for (marker in visibleMarkers) {
            if (marker.isCollisionEnabled) {
                iconTexture.drawAt(
                    gc, camera,
                    marker.label.drawPosition.x, marker.label.drawPosition.y, true
                )
            }
        }
        // 一定領域の背景を作成
        if (shadowEnabled) drawShadow(gc, context, camera)
        // Markers are drawn after the shadow, so the blurred background sits beneath them.
        for (marker in visibleMarkers) {
            marker.draw(gc, context)
        }
    }

    /**
     * Releases the cloned camera created in init.
     */
    override fun onDestroy() {
        camera.destroy()
    }

    /**
     * Only references are cleared. The next ensureBuffers call finds currentTexture null and
     * creates new targets.
     */
    override fun onUnload() {
        currentTexture = null
        currentFrameBuffer = null

        previousTexture = null
        previousFrameBuffer = null
    }

    /**
     * テキスト背景を透過して描画します
     */
    @Synchronized
    fun drawShadow(gc: GraphicContext, context: MapContext2, camera: GlTileCamera) {
        // The buffers follow the camera's client size. If that size is not positive and no targets
        // exist, the null checks below end the pass.
        ensureBuffers(
            gc, camera.clientWidth.toFloat(), camera.clientHeight.toFloat()
        )
        if (currentTexture == null) return

        val frameBuffer =
            currentFrameBuffer ?: return
        val prevTexture =
            previousTexture ?: return
        val prevFrameBuffer =
            previousFrameBuffer ?: return

        // テキストをバッファに描く
        gc.runInPass(frameBuffer, DrawAnnotationsAction(this, gc, context))

        // バッファにぼかしをかける
        val w = camera.clientWidth.toFloat()
        val h = camera.clientHeight.toFloat()
        // Full-screen quad corners in pixels: (0,0), (0,h), (w,h), (w,0).
        val VERTICES = floatArrayOf(0f, 0f, 0f, h, w, h, w, 0f)
        // The v coordinate is flipped relative to the vertex order, so the vertex at (0,0) samples
        // v=1.
        val TEXCOORD = floatArrayOf(0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f)

        val bufferSet = gc.createRenderable(
            4,
            VertexSource.Vec3Buffer(BufferUtil.makeFloatBuffer(VERTICES), 2, 8),
            VertexSource.Vec2Buffer(BufferUtil.makeFloatBuffer(TEXCOORD))
        )
        // A TRIANGLE_FAN over the 4 vertices yields two triangles that cover the whole client
        // area.
        val mesh = gc.createNodeInstance(
            0, 4, PrimitiveMode.TRIANGLE_FAN, bufferSet
        )
        val material =
            gc.textureFactory
        material.setWeightSize(10)
        material.setWeightFactor(5f)
        material.enableStencilTest(true)
        material.setMesh(mesh)
        // The shadow is tinted with COLOR_DARK_GRAY at alpha 0.8.
        material.setColor(COLOR_DARK_GRAY)
        material.setMatrices(gc, null, camera.modelViewMatrix, camera.projectionMatrix)

        gc.runInPass(prevFrameBuffer, DrawColorTextureAction(this, gc, material))
        // Standard source-alpha blending for the composite draw that follows.
        gc.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
        material.setTexture(prevTexture.colorTexture)
        material.setHorizontal(false)
        material.draw(gc)
        gc.setMesh(mesh)
        // The material is created anew on every shadow pass and disposed at the end of it.
        material.dispose()
    }

    @Synchronized
    fun removeAnnotations(list: List<MapAnnotationItem>) {
        // removeAll leaves items that are absent untouched. The refresh request lets the next
        // onDraw rebuild the visible lists without them.
        annotations.removeAll(list)
        requestRefresh()
    }

    @Synchronized
    fun removeMarkers(list: List<AnnotationPoiItem>) {
        for (marker in list) {
            // Markers not found are skipped; the rest are still removed.
            annotations.remove(marker)
        }
        requestRefresh()
    }

    @Synchronized
    fun removeStationLabels(group: NTStationPointLabelGroup) {
        // List.remove only returns false when a label is absent, so a group that was never added
        // is harmless.
        annotations.remove(group.textLabel)
        annotations.remove(group.iconGroupLabel)
        requestRefresh()
    }

    companion object {
        val COLOR_WHITE: FloatColor = FloatColor(1f, 1f, 1f, 0f)
        /**
         * Used only as the shadow tint in drawShadow.
         */
        val COLOR_DARK_GRAY: FloatColor = FloatColor(0.25f, 0.25f, 0.25f, 0.8f)

        init {
            NTGeoLocation(
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
            NTMapRegion("jp")
        }
    }

    /**
     * コンストラクタ
     */
    init {
        // The margin grows with screen density; for example, density 2 gives 6 pixels.
        shadowMargin = 3 * context.resources.displayMetrics.density
        camera = NTNvCamera()
        val dm = context.resources.displayMetrics
        // Truncated to Int, so density 1.5 gives 7 rather than 7.5.
        iconSize = (5 * dm.density).toInt()
        // All four lists come from LandmarkListFactory.newSynchronizedList. Only annotations is
        // edited outside onDraw, by the remove methods.
        annotations = LandmarkListFactory.newSynchronizedList()
        visibleAnnotations = LandmarkListFactory.newSynchronizedList()
        visibleMarkers = LandmarkListFactory.newSynchronizedList()
        placedMarkers = LandmarkListFactory.newSynchronizedList()
    }
}
