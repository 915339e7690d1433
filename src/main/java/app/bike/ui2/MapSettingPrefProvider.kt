package app.bike.ui2

import app.di.bindings.TypeToken
import app.settings.MapSettingsStore

/** Injection token for [MapSettingsStore]. */
internal class MapSettingPrefProvider : TypeToken<MapSettingsStore>()
