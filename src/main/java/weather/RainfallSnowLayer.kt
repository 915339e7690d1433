/*
 * Draws rainfall mesh items through a native renderer, plus an optional full-screen translucent
 * rectangle. The layer starts disabled. On each draw, under the lock, it draws the rectangle when
 * shouldUpdateSnow is set, queues each item's renderable, creates the snow texture lazily once a
 * size is known, draws, and then clears the queued renderables so the next frame starts empty. It
 * asks for another frame when the renderer reports it drew, or when redrawAtHighScale is set and
 * the mesh scale is 2 or more.
 */
package weather

import android.content.Context
import app.render.base.InputHandler
import com.sysazo.components.map3.render.manager.rainfallmesh.tool.NTRainfallMeshItem
import com.sysazo.components.map3.render.ndk.gl.rainfallmesh.NTNvRainfallMeshRenderer
import map.render.gl.GraphicContext
import map.render.gl.ShapeRenderer
import map.render.gl.Texture.TextureOptions
import map.render.gl.TextureWrap
import app.bike.map.TouchEvent
import app.mapicon.Texture
import app.mapicon.TextureCache
import app.util4.FloatColor
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import java.util.concurrent.locks.ReentrantLock

class RainfallSnowLayer(val context: Context, env: MapContext2) :
    InputHandler(env) {
    val renderer = NTNvRainfallMeshRenderer()
    val rainfallMeshItems = ArrayList<NTRainfallMeshItem?>()
    val snowRenderer = ShapeRenderer()
    /**
     * While this stays null, no snow texture is ever created.
     */
    var snowTextureSize = null as Int?
    var snowTexture: Texture? = null
    var currentColor = snowColor
    var shouldUpdateSnow = true
    val lock = ReentrantLock()
    var redrawAtHighScale = false
    var useLowDetailScale = false
    val textureHandler: TextureCache

    init {
        // Screen density is passed to the native renderer once, at construction.
        val density = context.getResources().getDisplayMetrics().density
        renderer.setDensity(density)
        textureHandler = env.textureCache
        enabled = false
    }

    override fun onAttach(graph: GraphicContext?) {}

    override fun onDraw(graph: GraphicContext?, env: MapContext2?) {
        val items = rainfallMeshItems
        if (graph == null) return
        val camera = env!!.tileCamera
        camera.setProjectionPerspective()
        lock.lock()
        try {
            // With no items only the rectangle is drawn; the renderer is not called and no refresh
            // is requested.
            if (items.isEmpty()) {
                if (shouldUpdateSnow) {
                    drawSnow(graph, camera)
                }
                return
            }
            if (shouldUpdateSnow) {
                drawSnow(graph, camera)
            }
            for (item in items) {
                renderer.addGridFormat2Renderable(item!!.renderable)
            }
            val snowTexture = snowTexture
            val textureSize = snowTextureSize
            // A texture is built only when none exists; with a null size newTexture is null,
            // equals the current null, and nothing changes.
            if (snowTexture == null) {
                val newTexture: Texture?
                if (textureSize != null) {
                    newTexture = Texture(
                        context, graph,
                        textureSize, textureHandler, snowTextureParams
                    )
                } else newTexture = null
                if (newTexture != this.snowTexture) {
                    renderer.setSnowTexture(newTexture)
                    val oldTexture: Texture? = this.snowTexture
                    if (oldTexture != null) {
                        oldTexture.dispose()
                    }
                    this.snowTexture = newTexture
                }
            }
            // The last argument is true only with low detail enabled and mesh scale below 2, for
            // example 1.5 gives true and 2 gives false.
            val didDraw = renderer.draw(
                graph, camera,
                false, useLowDetailScale && camera.getMeshScale() < 2
            )
            // Clearing after every draw stops renderables from piling up across frames, since they
            // are added again each time.
            renderer.clearGridFormat2Renderable()
            // && binds tighter than ||, so a refresh follows either a successful draw or
            // redrawAtHighScale with mesh scale of at least 2.
            if (didDraw || redrawAtHighScale && 2 <= camera.getMeshScale()) {
                requestRefresh()
            }
        } finally {
            lock.unlock()
        }
    }

    override fun dispatchEvent(event: TouchEvent): Boolean {
        return false
    }

    /**
     * Switches to a 2D orthographic projection, fills a rectangle starting at x 0 and the sky
     * rect's bottom, sized to the client area, in currentColor with blending, then restores
     * perspective for the mesh draw that follows.
     */
    fun drawSnow(graph: GraphicContext, camera: GlTileCamera) {
        camera.setProjectionOrtho2D()
        val skyRect = camera.getSkyRect()
        val left = 0.0f
        val bottom = skyRect.bottom
        val clientWidth = camera.getClientWidth()
        val clientHeight = camera.getClientHeight()
        val color = currentColor
        val renderer = snowRenderer
        val blend = true
        renderer.drawRect(
            graph, camera,
            null, left, bottom, clientWidth, clientHeight, color, blend
        )
        camera.setProjectionPerspective()
    }

    /**
     * Takes the lock so removal cannot change the list while onDraw is iterating it.
     */
    fun removeRainfallMeshItem(rainfallMeshItem: NTRainfallMeshItem) {
        lock.lock()
        try {
            rainfallMeshItems.remove(rainfallMeshItem)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Disposes the texture and clears the reference so it is not disposed twice.
     */
    override fun onDestroy() {
        renderer.destroy()
        val texture = snowTexture
        if (texture != null) {
            texture.dispose()
        }
        snowTexture = null
    }

    /**
     * Drops the texture reference without disposing it; the next draw builds a new one if a size
     * is set.
     */
    override fun onUnload() {
        snowTexture = null
    }

    companion object {
        /**
         * Default overlay colour: black at half alpha.
         */
        val snowColor = FloatColor(0.0f, 0.0f, 0.0f, 0.5f)
        /**
         * The snow texture repeats along both axes.
         */
        val snowTextureParams = TextureOptions(
            TextureWrap.REPEAT,
            TextureWrap.REPEAT
        )
    }
}
