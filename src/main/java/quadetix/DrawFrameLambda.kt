package quadetix

import map.render.gl.BaseRenderTarget

/**
 * What RenderLayer.drawFrame runs inside its offscreen pass, given that pass's target to draw
 * into.
 */
typealias DrawFrameLambda = (BaseRenderTarget.FrameBufferTarget) -> Unit
