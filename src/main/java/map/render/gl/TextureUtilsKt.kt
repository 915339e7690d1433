/*
 * Maps the wrap and filter enums to GLES20 constants for glTexParameteri, and checks that a
 * Texture is a GlTexture, throwing IllegalStateException otherwise.
 */
package map.render.gl

import android.opengl.GLES20

internal inline fun Texture.requireGlTexture() {
    check(this is GlTexture) { "$this is not GLES3 type." }
}

internal fun TextureWrap.toGLInt(): Int = when (this) {
    TextureWrap.REPEAT -> GLES20.GL_REPEAT
    TextureWrap.CLAMP_TO_EDGE -> GLES20.GL_CLAMP_TO_EDGE
}

internal fun TextureFilter.toGLInt(): Int = when (this) {
    TextureFilter.LINEAR -> GLES20.GL_LINEAR
    TextureFilter.NEAREST -> GLES20.GL_NEAREST
}
