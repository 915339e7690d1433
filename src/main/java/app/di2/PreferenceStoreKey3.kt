package app.di2

import app.settings.PreferenceStore
import org.kodein.di.TypeReference

/**
 * Key class whose superType carries the PreferenceStore type argument.
 */
class PreferenceStoreKey3 : TypeReference<PreferenceStore>()
