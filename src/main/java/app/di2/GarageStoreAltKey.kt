package app.di2

import app.settings.ContextWrapper2
import app.di.bindings.f0_2

/**
 * Same type argument as GarageStoreKey, yet a separate class.
 */
class GarageStoreAltKey : f0_2<ContextWrapper2>()
