package app.map.control

import org.kodein.di.TypeReference
import app.settings.ElnoRixSettings

/**
 * Named subclass fixing ElnoRixSettings as the supertype argument at runtime.
 */
class ElnoRixSettingsHolder : TypeReference<ElnoRixSettings>()
