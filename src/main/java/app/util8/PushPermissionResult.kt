package app.util8

/**
 * The answer to a permission request (notifications or location).
 */
enum class PushPermissionResult {
    ACCEPTED,
    DENIED,
}
