package app.map.control

import app.di.bindings.TypeToken
import app.settings.RoutePrefs

/**
 * Carries RoutePrefs as a TypeToken type argument; the class body adds nothing.
 */
class EventTrafficHolder : TypeToken<RoutePrefs>()
