package map.render.gl

/**
 * Component type of vertex and index data. [value] is the GL type constant, which the native
 * buffers take as well.
 */
enum class VertexDataType(val value: Int) {
    BYTE(0x1400),
    U_BYTE(0x1401),
    SHORT(0x1402),
    U_SHORT(0x1403),
    INT(0x1404),
    U_INT(0x1405),
    FLOAT(0x1406),
}
