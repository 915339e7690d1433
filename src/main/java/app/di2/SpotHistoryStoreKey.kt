package app.di2

import app.settings.MapSettingsStore
import app.di.bindings.f0_2

/**
 * Its only content is the type argument MapSettingsStore given to f0_2.
 */
class SpotHistoryStoreKey : f0_2<MapSettingsStore>()
