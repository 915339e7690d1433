/*
 * Draws administrative fill and line polygons through a native renderer fed by two locked data
 * sources, then an optional sky rectangle. Fill renderables are keyed by colour and line
 * renderables by line style. Retiring clears a source and moves its renderables to a retired list
 * under drawLock. Release happens later: retired fills at the start of the next draw, and both
 * kinds in releaseRetiredTiles on unload or destroy.
 */
package map.overlay3

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import app.util4.FloatColor
import com.sysazo.components.map3.render.manager.administrativepolygon.NTAdministrativeLineStyle
import com.sysazo.components.map3.render.ndk.gl.administrative.NTNvGLAdministrativePolygonRenderer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext
import map.render.gl.LineRenderable
import map.render.gl.LockedDataSource
import map.render.gl.PolygonRenderableImpl
import map.render.gl.ShapeRenderer

class AdministrativePolygonLayer(env: MapContext2) : InputHandler(env) {

    private val polygonRenderer = NTNvGLAdministrativePolygonRenderer()

    internal val fillSource = LockedDataSource()
    internal val fillTileMap = LinkedHashMap<FloatColor, PolygonRenderableImpl>()
    internal val fillRetiredTiles = arrayListOf<PolygonRenderableImpl>()

    internal val lineSource = LockedDataSource()
    internal val lineTileMap = LinkedHashMap<NTAdministrativeLineStyle, LineRenderable>()
    internal val lineRetiredTiles = arrayListOf<LineRenderable>()

    internal var skyColor: FloatColor? = null
    internal var skyVisible = false
    private val skyRenderer = ShapeRenderer()

    internal val drawLock = ReentrantLock()

    init {
        // Wires the renderer to both sources once. The renderer keeps reading them until onDestroy
        // tears everything down.
        polygonRenderer.setDataSource(fillSource.dataSource, lineSource.dataSource)
    }

    override fun onAttach(graphicContext: GraphicContext?) {
    }

    override fun onDraw(graphicContext: GraphicContext?, mapContext: MapContext2?) {
        // mapContext is asserted non-null before the graphicContext check, so a null mapContext
        // throws even when drawing would be skipped.
        val camera = mapContext!!.camera

        val fillTiles = fillRetiredTiles

        graphicContext ?: return

        val lock = drawLock
        lock.lock()
        try {

            // Fills retired since the last frame are released here while the lock is held. Retired
            // lines are not released in this method.
            for (polygon in fillTiles) {
                polygon.release()
            }
            fillTiles.clear()

            // When neither source holds a renderable, the blend calls, the native draw and the sky
            // are all skipped.
            if (fillSource.getRenderableCount() < 1 && lineSource.getRenderableCount() < 1) {
                return
            }

            // Sets SRC_ALPHA and ONE_MINUS_SRC_ALPHA before drawing. The later call switches the
            // first factor to ONE.
            graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

            polygonRenderer.draw(graphicContext.native, camera)

            // The sky rectangle runs from the sky rect's bottom to the full client height in a 2D
            // orthographic projection. The depth mask call still runs when skyColor is null.
            if(skyVisible) {
                skyColor?.let { texture ->
                    camera.setProjectionOrtho2D()
                    skyRenderer.drawRect(graphicContext, camera, null,
                        0f, camera.skyRect.bottom, camera.clientWidth, camera.clientHeight,
                        texture, true)
                }
                graphicContext.setDepthMask(false, false)
            }

            graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
        } finally {
            lock.unlock()
        }
    }

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        // Never consumes touch events.
        return false
    }

    internal fun retireLineTiles() {
        val tiles = lineTileMap
        val lock = drawLock
        lock.withLock {
            lineSource.clear()
            // Tiles are moved rather than released, so release happens later under the lock in
            // onDraw or releaseRetiredTiles.
            lineRetiredTiles += tiles.values
            tiles.clear()
        }
    }

    internal fun retireFillTiles() {
        val tiles = fillTileMap
        val lock = drawLock
        lock.withLock {
            fillSource.clear()
            fillRetiredTiles += tiles.values
            tiles.clear()
        }
    }

    override fun onDestroy() {
        // Current tiles are retired first so that releaseRetiredTiles frees them before the
        // sources and renderer are destroyed.
        retireFillTiles()
        retireLineTiles()
        releaseRetiredTiles()

        fillSource.destroy()
        lineSource.destroy()
        polygonRenderer.destroy()
    }

    override fun onUnload() {
        // Frees every tile but keeps the sources and renderer, so the layer can be filled again.
        retireFillTiles()
        retireLineTiles()

        releaseRetiredTiles()
    }

    /** Releases and forgets every retired tile, under drawLock. */
    private fun releaseRetiredTiles() = drawLock.withLock {
        fillRetiredTiles.forEach { it.release() }
        lineRetiredTiles.forEach { it.release() }
        fillRetiredTiles.clear()
        lineRetiredTiles.clear()
    }
}
