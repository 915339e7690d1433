package app.dorveren.marker

/**
 * What a marker on the travel-log map stands for.
 */
enum class DorveRenMarkerType {
    TRAVEL_LOG,
}
