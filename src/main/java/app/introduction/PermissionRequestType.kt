package app.introduction

/**
 * The permission the introduction's permission page asks for next: location first, then
 * notifications.
 */
enum class PermissionRequestType {
    LOCATION,
    NOTIFICATION,
}
