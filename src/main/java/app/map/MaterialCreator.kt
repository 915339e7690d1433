/*
 * Turns an offscreen colour texture into the material that RenderLayer.drawFrame draws. It fills
 * the graphic context's vertexAttribs with the texture and a white colour carrying the layer's
 * current layerAlpha.
 */
package app.map

import app.util4.FloatColor
import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance
import map.render.gl.Texture
import quadetix.QuadeTixLayer

internal class MaterialCreator(
     val mapCore : QuadeTixLayer,
     val graphicContext: GraphicContext,
) : Function1<Texture, MaterialInstance> {

     override fun invoke(texture: Texture):MaterialInstance{
        val basicController = graphicContext.vertexAttribs
        basicController.setTexture(texture)
        basicController.setColor(FloatColor(1f, 1f, 1f, mapCore.layerAlpha))
        return basicController
    }

}
