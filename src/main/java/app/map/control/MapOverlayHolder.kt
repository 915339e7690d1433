package app.map.control

import app.di.bindings.TypeToken
import app.settings.AuthPrefs

/**
 * Carries AuthPrefs as a TypeToken type argument; the class body adds nothing.
 */
class MapOverlayHolder : TypeToken<AuthPrefs>()
