package app.di2

import app.settings.MapSettingsStore

/**
 * Declares no members; MapSettingsStore as its type argument is all it carries.
 */
class MapSettingsStoreType : fz.f0_2<MapSettingsStore>()
