package map.render.gl

/**
 * Texture wrap mode of a texture coordinate outside 0..1.
 */
enum class TextureWrap {
    REPEAT,
    CLAMP_TO_EDGE,
}
