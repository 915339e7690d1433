package app.di2

import app.di.bindings.TypeToken
import app.settings.SettingsHolder

/**
 * Subclassing keeps SettingsHolder visible at runtime as the superType argument.
 */
class SettingsHolderType : TypeToken<SettingsHolder>()
