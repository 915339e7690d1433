/*
 * Draws two groups of line segments, parking and fenvoVia, on the map and turns taps on them into
 * clicks. On each frame, onDraw strokes every multi-segment into an offscreen render target with
 * its painters. It then composites that texture onto the screen as one quad faded by alpha, and
 * draws the segments matching selectedFenvoViaId directly on top. dispatchEvent converts a tap to
 * a map location with the native camera that onDraw keeps in sync, then hands it to hitTest, which
 * asks each multi-segment in turn. onDraw, dispatchEvent and the remove methods all hold lock
 * while they use the shared lists, selection and offscreen target.
 */
package fenvovia

import android.content.Context
import android.graphics.PointF

import app.bike.map.TouchEvent
import app.map.landmark.LandmarkListFactory
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.common.location.NTGeoRect
import app.util4.FloatColor

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter

import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import map.render.gl.BaseRenderTarget
import map.render.gl.BlendFactor
import map.render.gl.BlendMode2
import map.render.gl.BufferUtil
import map.render.gl.FrameBuffer
import map.render.gl.GraphicContext
import map.render.gl.PrimitiveMode
import map.render.gl.RenderTarget
import map.render.gl.VertexSource

import maps.util.GeoUtils

class FenvoViaLayer(
    mContext: Context,
    env: MapContext2
) : InputHandler(env) {

    companion object {
        /**
         * White with zero alpha, used as the offscreen clear colour so that pixels no segment
         * touches stay transparent when the texture is composited.
         */
        private val whiteColor = FloatColor(1f, 1f, 1f, 0f)
    }

    /**
     * 駐輪セグメント
     */
    val parkingSegments = LandmarkListFactory.newSynchronizedList<FenvoViaMultiSegment>()

    /**
     * 駐輪所セグメント
     */
    val fenvoViaSegments = LandmarkListFactory.newSynchronizedList<FenvoViaMultiSegment>()

    /**
     * 描画順に管理するセグメント
     */
    private val drawSegments = LinkedList<FenvoViaMultiSegment>()

    /**
     * Held by onDraw, dispatchEvent and the remove methods, so the lists do not change while a
     * frame or a tap iterates them.
     */
    val lock = ReentrantLock()
    /**
     * Tap target size in physical pixels, 28 density-independent units truncated to Int, e.g. 56
     * px at density 2.0 or 42 px at density 1.5; hitTest uses half of it on each side of the tap.
     */
    private val touchSize = (mContext.resources.displayMetrics.density * 28).toInt()

    // NativeLayer用カメラ
    private val camera =  NTNvCamera()

    /**
     * Each painter is optional and a null one is skipped; onDraw draws nothing when all four
     * parking and fenvoVia painters are null.
     */
    var parkingBorderPainter: INTNvGLStrokePainter? = null
    var parkingPainter: INTNvGLStrokePainter? = null

    var fenvoViaBorderPainter: INTNvGLStrokePainter? = null
    var fenvoViaPainter: INTNvGLStrokePainter? = null

    var selectedBorderPainter: INTNvGLStrokePainter? = null
    var selectedPainter: INTNvGLStrokePainter? = null
    /**
     * When set, segments whose data has this fenvoViaId are drawn again with the selected painters
     * after compositing.
     */
    var selectedFenvoViaId: String? = null

    private var offscreenTarget: RenderTarget? = null
    private var offscreenFrame: BaseRenderTarget.FrameBufferTarget? = null
    /**
     * Multiplies the colour of the single composited quad, so the whole layer fades evenly instead
     * of each stroke separately.
     */
    var alpha = 1.0f

    /**
     * Dropping both references makes the next onDraw create a fresh target at the current size.
     */
    override fun onUnload() {
        offscreenTarget = null
        offscreenFrame = null
    }

    override fun onDestroy() {
        // Releases the native camera that onDraw and dispatchEvent share.
        camera.destroy()
    }

    override fun onAttach(gc: GraphicContext) {
    }

    override fun onDraw(gc: GraphicContext, env: MapContext2) {
        val tc = env.tileCamera
        lock.withLock {
            // With nothing to draw, the offscreen target is neither created nor resized.
            if (fenvoViaSegments.isEmpty() && parkingSegments.isEmpty()) {
                return
            }
            if (parkingBorderPainter == null
                && parkingPainter == null
                && fenvoViaBorderPainter == null
                && fenvoViaPainter == null) {
                return
            }

            // Copies the tile camera into the native camera; dispatchEvent converts taps with this
            // copy, so taps use the view of the last drawn frame.
            camera.set(tc)
            val fullW = tc.clientWidth
            val fullH = tc.clientHeight

            run {
                val targetW = fullW.toInt()
                val targetH = fullH.toInt()
                // A zero-sized client area skips creation; if no target exists from an earlier
                // frame, the returns below end the frame.
                if (targetW > 0 && targetH > 0) {
                    var target = offscreenTarget
                    // E.g. rotating the view from 1080x1920 to 1920x1080 fails the size check, so
                    // a 1920x1080 target replaces the old one.
                    if (target == null || target.width != targetW || target.height != targetH) {
                        target?.let {
                            gc.bindRenderTarget(it)
                        }
                        // widthとheightが変わってた場合は作り直しとく
                        // viewWidthとかがそのまま入るけどいい？
                        target = gc.createRenderTarget(targetW, targetH)
                        offscreenTarget = target
                        offscreenFrame = gc.getBindingForTarget(target!!)
                    }
                }
            }

            val renderTarget = offscreenTarget ?: return
            val frameBuffer = offscreenFrame ?: return

            // Segments are stroked in the map's perspective projection inside the offscreen pass.
            tc.setProjectionPerspective()

            gc.runInPass(frameBuffer) {
                frameBuffer.clearColor = whiteColor
                // Clearing first keeps strokes from the previous frame out of this one.
                frameBuffer.execute()

                val blendMode = BlendMode2.BLEND
                gc.flush()
                gc.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

                // Rebuilt every frame, fenvoVia first and then parking, and used only to find the
                // selected segments below.
                drawSegments.clear()
                drawSegments.addAll(fenvoViaSegments)
                drawSegments.addAll(parkingSegments)

                // Parking lines are drawn before fenvoVia lines, so fenvoVia strokes end up on top
                // where they overlap; for each group the border painter runs before the fill
                // painter, so the fill is drawn over it.
                for (it in parkingSegments) {
                    parkingBorderPainter?.let { painter ->
                        it.render(gc, tc, painter)
                    }
                    parkingPainter?.let { painter ->
                        it.render(gc, tc, painter)
                    }
                }

                for (it in fenvoViaSegments) {
                    fenvoViaBorderPainter?.let { painter ->
                        it.render(gc, tc, painter)
                    }
                    fenvoViaPainter?.let { painter ->
                        it.render(gc, tc, painter)
                    }
                }

                gc.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
            }

            // renderTargetに描画してしまったので画面に元ネタを描画する
            tc.setProjectionOrtho2D()

            // The orthographic projection lets the quad be given in pixels, from (0,0) to the
            // client width and height.
            val frameWidth = tc.clientWidth.toFloat()
            val frameHeight = tc.clientHeight.toFloat()

            val position = BufferUtil.makeFloatBuffer(
                floatArrayOf(
                    0f, 0f,
                    0f, frameHeight,
                    frameWidth, frameHeight,
                    frameWidth, 0f,
                )
            )

            // v runs opposite to y: row 0 samples v=1 and row frameHeight samples v=0, which flips
            // the offscreen image vertically.
            val texCoords = BufferUtil.makeFloatBuffer(
                floatArrayOf(
                    0f, 1f,
                    0f, 0f,
                    1f, 0f,
                    1f, 1f,
                )
            )

            val renderable = gc.createRenderable(
                4,
                VertexSource.Vec3Buffer(position, 2, 8),
                VertexSource.Vec2Buffer(texCoords)
            )

            // A triangle fan over the four corners gives two triangles covering the whole client
            // area.
            val mesh = gc.createNodeInstance(0, 4, PrimitiveMode.TRIANGLE_FAN, renderable)

            val vertexAttrs = gc.vertexAttribs
            vertexAttrs.setTexture(renderTarget.colorTexture)
            // A white tint keeps the texture colours and only scales them by alpha.
            vertexAttrs.setColor(FloatColor(1f, 1f, 1f, alpha))
            vertexAttrs.setMesh(mesh)
            vertexAttrs.setMatrix(gc, null, tc.modelViewMatrix, tc.projectionMatrix)

            vertexAttrs.draw(gc)
            gc.setMesh(mesh)
            gc.setMaterial(vertexAttrs)

            // The highlight is drawn straight to the screen after the composite, so alpha does not
            // fade it.
            if (selectedFenvoViaId != null) {
                tc.setProjectionPerspective()

                // Flattens every multi-segment into single segments, because the id is held in
                // each FenvoViaSegment's data.
                val segmentList = ArrayList<FenvoViaSegment>()
                for (it in drawSegments) {
                    segmentList.addAll(it.segments)
                }
                for (it in segmentList.asSequence().filter { it.fenvoViaData.fenvoViaId == selectedFenvoViaId }) {
                    // Here the selected fill is drawn before the selected border, the reverse of
                    // the order in the offscreen pass.
                    it.render(gc, tc, selectedPainter)
                    it.render(gc, tc, selectedBorderPainter)
                }

                // Restores the orthographic projection that the composite step had set.
                tc.setProjectionOrtho2D()
            }
        }
    }

    override fun dispatchEvent(event: TouchEvent): Boolean {
        val camera = camera
        // The result is computed while holding the lock but returned after the lock is released.
        val alreadyHandle = lock.withLock {
            if (!enabled) {
                return@withLock false
            }
            val viewPos = event.point
            // Only the finger-up event can select a segment; down and move events go back
            // unhandled.
            if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
                return@withLock false
            }
            // Points inside the camera's sky rectangle are rejected before any world conversion.
            if (camera.skyRect.contains(viewPos.x, viewPos.y)) {
                return@withLock false
            }
            if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
                return@withLock false
            }
            val geoLoc = camera.clientToWorld(viewPos.x, viewPos.y)
            return@withLock hitTest(geoLoc)
        }
        // ロック抜けてるけどこれはこれでいいかとおもってる
        return alreadyHandle
    }

    /**
     * 判定
     */
    fun hitTest(location: NTGeoLocation): Boolean {
        // Half the touch size in degrees at the current zoom; e.g. 56 px at 0.00001 degrees per
        // pixel gives 0.00028, so the box spans 0.00056 degrees around the tap.
        val touchHotwidth = GeoUtils.getDegreesPerPixel(camera.tileZoomLevel, camera.tileSize.toFloat(), location) * touchSize.toDouble() / 2
        // The same offset is used for latitude and longitude, so the box is square in degrees.
        val sw = NTGeoLocation(location.latitude - touchHotwidth, location.longitude - touchHotwidth)
        val ne = NTGeoLocation(location.latitude + touchHotwidth, location.longitude + touchHotwidth)
        val boundingBox = NTGeoRect(sw, ne)

        // FenvoVia groups are tried before parking groups, and the first group that reports a
        // click ends the search, so each tap reaches at most one listener.
        for (segment in fenvoViaSegments) {
            if (segment.tryClick(location, boundingBox)) {
                return true
            }
        }
        for (segment in parkingSegments) {
            if (segment.tryClick(location, boundingBox)) {
                return true
            }
        }
        return false
    }

    /**
     * Takes lock so a removal cannot overlap a frame or a tap that is iterating the lists.
     */
    fun removeParkingSegment(s: FenvoViaMultiSegment) {
        lock.withLock {
            parkingSegments.remove(s)
        }
    }

    fun removeFenvoViaSegment(s: FenvoViaMultiSegment) {
        lock.withLock {
            fenvoViaSegments.remove(s)
        }
    }

}
