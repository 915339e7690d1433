/*
 * Render step that clears its pass to transparent black, executes and flushes it, then draws the
 * illumination layer's sky and its polygon map into the viewport.
 */
package illumination

import app.map.view.GlTileCamera
import app.util4.FloatColor
import map.render.gl.GraphicContext
import map.render.gl.RenderPass

class DrawRouteAction(
    private val renderer: RenderPass,
    private val graphicContext: GraphicContext,
    private val layer: IlluminationLayer,
    private val viewport: GlTileCamera
) : (() -> Unit) {

    override fun invoke() {
        renderer.clearColor = FloatColor(0f, 0f, 0f, 0f)
        renderer.execute()
        graphicContext.flush()
        layer.drawSky(graphicContext, viewport, 1f)
        layer.polygonMapRenderer.draw(graphicContext, viewport)
    }

}
