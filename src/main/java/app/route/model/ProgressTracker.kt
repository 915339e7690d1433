package app.route.model

import java.util.concurrent.ConcurrentHashMap

/**
 * How far the data the map's view needs has loaded, per kind of data. Each frame a manager reports
 * the mesh or tile count it needs for the view and may set in [progressMap] the share of them it
 * can already draw (0..1); each time a piece of data has loaded it counts it with [request]. The
 * managers run on the GL and loader threads, so the maps are concurrent.
 */
class ProgressTracker {

    enum class ProgressType {
        ANNOTATION,
        MAP_VECTOR,
        MAP_TILE
    }

    /** The count each kind last reported for the view. */
    val requiredCounts: MutableMap<ProgressType, Int> = ConcurrentHashMap()

    /** How many pieces of each kind have loaded. */
    val loadedCounts: MutableMap<ProgressType, Int> = ConcurrentHashMap()

    /** The share of the needed meshes that can be drawn, per kind. */
    val progressMap: MutableMap<ProgressType, Float> = ConcurrentHashMap()

    fun report(type: ProgressType, count: Int) {
        requiredCounts[type] = count
    }

    fun request(type: ProgressType) {
        loadedCounts.merge(type, 1, Int::plus)
    }
}
