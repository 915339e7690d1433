package app.bike.ui2

import app.di.bindings.TypeToken
import app.settings.ElnoRixSettings

/** Injection token for [ElnoRixSettings]. */
internal class MapUserSettingsProvider : TypeToken<ElnoRixSettings>()
