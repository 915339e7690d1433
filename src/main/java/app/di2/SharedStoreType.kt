package app.di2

import app.settings.AppPrefs
import app.di.bindings.f0_2

/**
 * Takes the same AppPrefs type argument as PreferenceStoreType.
 */
class SharedStoreType : f0_2<AppPrefs>()
