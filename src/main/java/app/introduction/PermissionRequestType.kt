package app.introduction

/**
 * The permission the introduction's permission page asks for next: location first, then
 * notifications (push).
 */
enum class PermissionRequestType {
    LOCATION,
    NOTIFICATION,
}
