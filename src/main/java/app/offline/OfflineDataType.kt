package app.offline

/**
 * The parts of a downloaded offline data version. Each part's path is the version directory
 * followed by its [pathSuffix].
 */
enum class OfflineDataType(val pathSuffix: String) {
    MAP("map"),
    NAVIGATION("navigation"),
    SPOT("spot"),
    ARCHIVE("archive.zip"),
}
