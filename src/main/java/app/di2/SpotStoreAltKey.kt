package app.di2

import app.settings.ContextHolder2
import app.di.bindings.f0_2

/**
 * Same type argument as SpotStoreKey, yet a separate class.
 */
class SpotStoreAltKey : f0_2<ContextHolder2>()
