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

    /** Draws the line solid (no dashes): passed on to a line material that takes the flag. */
    fun setSolidFlag(solid: Boolean)

    /** Whether the line is drawn with its material's dash intervals. */
    fun setDashEnabled(enable: Boolean)

    /** Hands the changed state to the native renderable, which takes it at its next initialise. */
    fun commit()
}
