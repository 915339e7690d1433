package map.render.gl

/**
 * GL capabilities the graphic context enables: blending.
 */
enum class BlendMode2 {
    BLEND,
}
