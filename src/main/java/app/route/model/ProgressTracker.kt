package app.route.model

import java.util.concurrent.ConcurrentHashMap

/**
 * How far the data the map's view needs has loaded, per kind of data. Each frame a manager reports
 * how many meshes the view needs and sets in [progressMap] the share of them it can already draw
 * (0..1); when new data arrives it requests a fresh measure. The managers run on the GL and loader
 * threads, so the maps are concurrent.
 */
class ProgressTracker {

    enum class ProgressType {
        ANNOTATION,
        MAP_VECTOR
    }

    /** The mesh count each kind last reported for the view. */
    val requiredCounts: MutableMap<ProgressType, Int> = ConcurrentHashMap()

    /** The share of the needed meshes that can be drawn, per kind. */
    val progressMap: MutableMap<ProgressType, Float> = ConcurrentHashMap()

    /** Kinds whose data changed since their last report. */
    val requested: MutableSet<ProgressType> = ConcurrentHashMap.newKeySet()

    fun report(type: ProgressType, count: Int) {
        requiredCounts[type] = count
        requested.remove(type)
    }

    fun request(type: ProgressType) {
        requested.add(type)
    }
}
