package app.di2

import app.settings.PreferenceStore
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the PreferenceStore type argument.
 */
class PreferenceStoreKey3 : f0_2<PreferenceStore>()
