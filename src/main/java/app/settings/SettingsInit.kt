/*
 * Declares a class with no members beyond an empty companion object.
 */
package app.settings

class SettingsInit {
    companion object
}
