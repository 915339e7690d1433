package app.di2

import app.settings.ContextHolder
import app.di.bindings.f0_2

/**
 * Same type argument as AppStoreKey, yet a separate class.
 */
class AppStoreAltKey : f0_2<ContextHolder>()
