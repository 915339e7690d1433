/*
 * Manages per-item asset folders under the app's files directory and reads each one as a 2D pair
 * of PNG images or a 3D pair of fbxes assets. Each folder is expected to hold one normal and one
 * "_grayout" variant.
 */
package app.userlocation

import android.content.Context

import java.io.File

val presetItemIds = setOf(
    "syvinex",
    "arrow_red",
    "arrow_round_red",
    "arrow_blue",
    "arrow_round_blue",
    "sedan_red",
    "lightcar_green",
    "suv_white",
    "four_wheel_khaki",
    "retrocar_lightblue",
    "opencar_red",
    "benz_white",
    "bike_red",
    "formula_green",
    "truck_yellow",
    "bus_lightblue",
)

/**
 * The built-in "arrow_red" is always listed first, followed by every entry name in the user
 * location folder.
 */
fun listItemIds(context: Context): List<String> {
    return mutableListOf<String>()
        .apply {
            this.add("arrow_red")
            // File.list() returns null when the path is not a readable directory, so that case
            // adds nothing.
            this.addAll(userLocationDir(context).list() ?: arrayOf<String>())
        }
}

/**
 * Asking for a missing item creates its empty folder, and the lookup then returns null.
 */
fun findUserLocationItem(context: Context, itemId: String): UserLocationItem? {
    val userLocationDir = userLocationDir(context)
        .let { File(it, itemId) }
        .also { if (!it.exists()) it.mkdir() }
    // The PNG check runs first: exactly two PNG names, one with "_grayout" and one without, give a
    // 2D item that keeps the full file names. With any other PNG count, the fbxes check runs.
    return userLocationDir.list()
        ?.let { arr: Array<String> ->
            arr.mapNotNull { if (it.endsWith("png")) it else null }?.takeIf { it.size == 2 }
                ?.let { lst: List<String> ->
                    val a = lst.firstOrNull { s: String -> !s.contains("_grayout") } ?: return null
                    val b = lst.firstOrNull { s: String -> s.contains("_grayout") } ?: return null
                    val path = userLocationDir.absolutePath
                    return UserLocationItem(
                        directory = path,
                        enable = a,
                        disable = b,
                        is3D = false
                    )
                }
            // For 3D, the ".fbxes" suffix is cut off, so "car.fbxes" is stored as "car". If
            // neither check matches, the result is null.
            arr.mapNotNull { if (it.endsWith("fbxes")) it else null }?.takeIf { it.size == 2 }
                ?.let { fbxes: List<String> ->
                    val a = fbxes.find { !it.contains("_grayout") }?.substringBefore(".fbxes") ?: return null
                    val b = fbxes.find { it.contains("_grayout") }?.substringBefore(".fbxes") ?: return null
                    return UserLocationItem(
                        directory = userLocationDir.absolutePath,
                        enable = a,
                        disable = b,
                        is3D = true
                    )
                }
        }
}

/**
 * The folder is created on first access, so callers can list or write into it right away.
 */
fun userLocationDir(context: Context): File =
    File(context.filesDir, "userlocation")
        .also { if (!it.exists()) it.mkdir() }
