package mapapi

/**
 * The listeners the map's train route layer keeps: [PathTag] is told of the train route loading,
 * [ShapeTag] of a tap on a train route (NTTrainRouteManager holds one of each).
 */
object MapListeners {

    interface PathTag

    interface ShapeTag
}
