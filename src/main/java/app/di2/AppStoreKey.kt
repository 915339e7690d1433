package app.di2

import app.settings.ContextHolder
import app.di.bindings.f0_2

/**
 * Type argument ContextHolder, the same one AppStoreAltKey carries.
 */
class AppStoreKey : f0_2<ContextHolder>()
