package illumination

import map.render.gl.GraphicContext
import map.render.gl.RenderPass
import map.render.gl.Texture
import map.render.gl.TextureBlendPass

class BlendRouteAction(
    private val layer: TextureBlendPass,
    private val renderer: RenderPass,
    private val geometry: Texture,
    private val graphicContext: GraphicContext
) : (() -> Unit) {

    /**
     * Bind and clear the target and flush pending commands before drawing the geometry texture
     * into it with blending turned on.
     */
    override fun invoke() {
        renderer.execute()
        graphicContext.flush()

        layer.setTexture(geometry)
        graphicContext.setBlendEnabled(true)
        layer.draw(graphicContext)
    }

}
