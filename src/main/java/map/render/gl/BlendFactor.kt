package map.render.gl

/**
 * Source and destination factors of GL blending, passed to glBlendFunc through
 * [GlobalCleanup.toGLInt].
 */
enum class BlendFactor {
    ONE,
    SRC_ALPHA,
    ONE_MINUS_SRC_ALPHA,
    ONE_MINUS_SRC_COLOR,
}
