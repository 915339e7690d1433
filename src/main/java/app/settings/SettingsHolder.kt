/*
 * Holds a Context for settings access, with an empty companion object.
 */
package app.settings

import android.content.Context

class SettingsHolder(
    val context: Context,
) {
    companion object
}
