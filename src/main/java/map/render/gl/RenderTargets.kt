/*
 * Casts to GL3RenderTarget, or throws IllegalStateException naming the receiver.
 */
package map.render.gl

fun RenderTarget.asGL3RenderTarget(): GL3RenderTarget {
    if (this !is GL3RenderTarget) {
        throw IllegalStateException("$this is not GLES3 type.")
    }
    return this
}
