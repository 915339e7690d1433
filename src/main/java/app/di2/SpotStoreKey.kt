package app.di2

import app.settings.ContextHolder2
import app.di.bindings.f0_2

/**
 * Type argument ContextHolder2, shared with SpotStoreAltKey and SpotStoreThirdKey.
 */
class SpotStoreKey : f0_2<ContextHolder2>()
