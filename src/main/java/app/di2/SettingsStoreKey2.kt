package app.di2

import app.settings.NaviPrefs
import app.di.bindings.f0_2

/**
 * Its only content is the type argument NaviPrefs given to f0_2.
 */
class SettingsStoreKey2 : f0_2<NaviPrefs>()
