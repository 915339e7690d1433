/*
 * Pass body that clears the mask pass to transparent white, executes and flushes it, then draws
 * all of the owner's blurLayers batches with the given camera. The renderer frees those batches
 * after runInPass returns.
 */
package cherryblossom

import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.GraphicContext
import map.render.gl.RenderPass

/** 開花点群の描画 */
internal class DrawPointsLambda(
    private val layer: RenderPass,
    private val gl: GraphicContext,
    private val owner: CherryBlossomRenderer,
    private val projectionCamera: NTNvProjectionCamera
) : () -> Unit {

    override fun invoke() {
        layer.clearColor = FloatColor(1f, 1f, 1f, 0f)
        layer.execute()
        gl.flush()
        owner.apply {
            blurLayers.draw(gl, projectionCamera)
        }
    }
}
