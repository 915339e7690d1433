package map.render.gl

/**
 * A pass whose target is an offscreen render target.
 */
interface FrameBuffer : RenderPass {

    val frameBuffer: GL3RenderTarget
}
