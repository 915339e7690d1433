package app.map.control

import app.di.bindings.TypeToken
import app.settings.NaviPrefs

/**
 * Named subclass fixing NaviPrefs as the supertype argument at runtime.
 */
class NaviPrefsHolder : TypeToken<NaviPrefs>()
