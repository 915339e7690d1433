package app.bike.ui2

import org.kodein.di.TypeReference
import app.settings.MapSettingsStore

/** Injection token for [MapSettingsStore]. */
internal class MapSettingPrefProvider : TypeReference<MapSettingsStore>()
