package app.map.control

import app.di.bindings.TypeToken
import app.settings.MapSettingsStore

/**
 * Named subclass fixing MapSettingsStore as the supertype argument at runtime.
 */
class MapSettingsStoreHolder : TypeToken<MapSettingsStore>()
