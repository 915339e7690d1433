/*
 * Pass body that clears the target pass to transparent white and executes it, then draws the given
 * texture through the blend pass with horizontal on. The renderer's second draw, with horizontal
 * off, follows outside the pass.
 */
package cherryblossom

import app.util4.FloatColor
import map.render.gl.GraphicContext
import map.render.gl.RenderPass
import map.render.gl.Texture
import map.render.gl.TextureBlendPass

internal class CompositeMaskLambda(
    private val layer: TextureBlendPass,
    private val renderer: RenderPass,
    private val texture: Texture,
    private val gl: GraphicContext
) : () -> Unit {

    override fun invoke() {
        renderer.clearColor = FloatColor(1f, 1f, 1f, 0f)
        renderer.execute()
        this.layer.setTexture(texture)
        this.layer.setHorizontal(true)
        this.layer.draw(gl)
    }
}
