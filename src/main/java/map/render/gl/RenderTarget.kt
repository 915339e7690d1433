package map.render.gl

/**
 * An offscreen target of [width] by [height] pixels drawn into [colorTexture].
 */
interface RenderTarget {

    val width: Int

    val height: Int

    val colorTexture: GlTexture
}
