package map.render.gl

/**
 * Texture sampling filter.
 */
enum class TextureFilter {
    LINEAR,
    NEAREST,
}
