package app.map.control

import app.di.bindings.TypeToken
import app.settings.NaviPrefs

/**
 * Carries NaviPrefs as a TypeToken type argument; the class body adds nothing.
 */
class MapControllerHolder : TypeToken<NaviPrefs>()
