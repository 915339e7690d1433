package app.map.control

import app.di.bindings.TypeToken
import app.settings.MapSettingsStore

/**
 * Same type argument as MapSettingsStoreHolder, but a distinct class and token.
 */
class MapSettingsStoreAltHolder : TypeToken<MapSettingsStore>()
