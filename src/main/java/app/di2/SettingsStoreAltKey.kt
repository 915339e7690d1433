package app.di2

import app.settings.NaviPrefs
import app.di.bindings.f0_2

/**
 * Same type argument as SettingsStoreKey2, yet a separate class.
 */
class SettingsStoreAltKey : f0_2<NaviPrefs>()
