package app.di2

import app.settings.LastLocationPrefs
import app.di.bindings.f0_2

/**
 * Type argument LastLocationPrefs, the same one DorveRenStoreAltKey carries.
 */
class DorveRenStoreKey : f0_2<LastLocationPrefs>()
