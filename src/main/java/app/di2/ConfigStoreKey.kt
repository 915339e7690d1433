package app.di2

import app.di.bindings.TypeToken
import app.settings.SettingsInit

/**
 * Type token for SettingsInit; subclassing keeps the type argument at runtime.
 */
class ConfigStoreKey : TypeToken<SettingsInit>()
