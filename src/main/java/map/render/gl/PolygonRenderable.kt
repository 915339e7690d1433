package map.render.gl

/**
 * A polygon renderable: a polygon geometry filled with a material.
 */
interface PolygonRenderable : Renderable2 {

    val geometry: PolygonGeometry?

    val materialInstance: MaterialInstance?

    /**
     * How texture coordinates are laid over the polygon; [code] is the value the native renderer
     * takes.
     */
    enum class UvMappingType(val code: Int) {
        TILE(1)
    }
}
