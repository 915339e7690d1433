package app.di2

import app.settings.SettingsHolder
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the SettingsHolder type argument.
 */
class AppStateStoreType : f0_2<SettingsHolder>()
