package cc

/**
 * Builds the names under which renderables and collidables are registered in a data source.
 */
object NameHelper {

    /**
     * Appends the separator and the index to the builder and returns the whole name; for example
     * index 2, "_" and "geojsonfigure_7_line_0" give "geojsonfigure_7_line_0_2".
     */
    @JvmStatic
    fun appendIndex(index: Int, separator: String, builder: StringBuilder): String {
        return builder.append(separator).append(index).toString()
    }
}
