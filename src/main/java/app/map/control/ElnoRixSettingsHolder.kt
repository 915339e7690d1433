package app.map.control

import app.di.bindings.TypeToken
import app.settings.ElnoRixSettings

/**
 * Named subclass fixing ElnoRixSettings as the supertype argument at runtime.
 */
class ElnoRixSettingsHolder : TypeToken<ElnoRixSettings>()
