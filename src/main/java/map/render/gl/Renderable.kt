package map.render.gl

/**
 * A line renderable: a line geometry drawn with a material, with caps, arrows and a simple
 * extrusion as options.
 */
interface Renderable : Renderable2 {

    val geometry: Geometry?

    val materialInstance: MaterialInstance?

    fun setCapEnabled(enable: Boolean)

    fun setArrowEnabled(enable: Boolean)

    fun enableSimpleExtrusion()
}
