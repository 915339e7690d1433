package app.di2

import app.settings.LastLocationPrefs
import app.di.bindings.f0_2

/**
 * Same type argument as DorveRenStoreKey, yet a separate class.
 */
class DorveRenStoreAltKey : f0_2<LastLocationPrefs>()
