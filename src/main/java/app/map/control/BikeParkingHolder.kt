package app.map.control

import app.di.bindings.TypeToken
import app.settings.MapSettingsStore

/**
 * Carries MapSettingsStore as a TypeToken type argument; no members of its own.
 */
class BikeParkingHolder : TypeToken<MapSettingsStore>()
