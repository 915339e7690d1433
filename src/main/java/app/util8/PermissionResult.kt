package app.util8

/**
 * The outcome handed to a permission-dependent action: NONE when no request was made, otherwise
 * whether the permission was granted or denied.
 */
enum class PermissionResult {
    // The location request's answers (LocationPermissionRequester): fine and coarse, coarse only,
    // neither. First, so that 0 is the granted one, as the permission page's handler reads them.
    ACCURATE_LOCATION,
    APPROXIMATE_LOCATION,
    ALL_DENIED,
    NONE,
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
}
