package app.di2

import app.settings.ContextRef
import org.kodein.di.TypeReference

/**
 * Key class whose superType carries the ContextRef type argument: the binding it keys is made by
 * LocalStoreProvider2, which creates a ContextRef (the "preference store" of the app's prefs).
 */
class PreferenceStoreKey3 : TypeReference<ContextRef>()
