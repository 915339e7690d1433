package blink

import com.sysazo.components.map3.render.NTMapGLContext

/**
 * The overlay handler the context keeps beside the others; it adds nothing to a handler.
 */
class OverlayRenderer(glContext: NTMapGLContext) : GLLayer(glContext)
