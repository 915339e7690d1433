package app.util8

/**
 * The answer to a location permission request: precise and approximate location granted,
 * approximate only, or neither.
 */
enum class LocationPermissionResult {
    ACCURATE_LOCATION,
    APPROXIMATE_LOCATION,
    ALL_DENIED,
}
