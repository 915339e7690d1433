package app.map.control

import app.di.bindings.TypeToken
import app.settings.AppPrefs

/**
 * Carries AppPrefs as a TypeToken type argument; the class body adds nothing.
 */
class RouteGuidanceHolder : TypeToken<AppPrefs>()
