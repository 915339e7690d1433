package map.render.gl

/**
 * How a mesh's vertices form primitives. [value] is the GL mode constant, which the native mesh
 * takes as well.
 */
enum class PrimitiveMode(val value: Int) {
    POINTS(0),
    LINES(1),
    LINE_LOOP(2),
    LINE_STRIP(3),
    TRIANGLES(4),
    TRIANGLE_STRIP(5),
    TRIANGLE_FAN(6),
}
