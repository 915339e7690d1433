package app.bike.ui2

import org.kodein.di.TypeReference
import app.settings.ElnoRixSettings

/** Injection token for [ElnoRixSettings]. */
internal class MapUserSettingsProvider : TypeReference<ElnoRixSettings>()
