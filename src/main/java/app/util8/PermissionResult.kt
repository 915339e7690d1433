package app.util8

/**
 * The outcome handed to a permission-dependent action: NONE when no request was made, otherwise
 * whether the permission was granted or denied.
 */
enum class PermissionResult {
    NONE,
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
}
