/*
 * Holds an item folder's path, its enabled and grayed-out asset names, and its 3D flag.
 */
package app.userlocation

data class UserLocationItem(
    val directory: String,
    val enable: String,
    val disable: String,
    val is3D: Boolean
)
