package app.di2

import app.settings.ContextWrapper2
import app.di.bindings.f0_2

/**
 * Type argument ContextWrapper2, the same one GarageStoreAltKey carries.
 */
class GarageStoreKey : f0_2<ContextWrapper2>()
