package app.di2

import app.di.bindings.TypeToken
import app.settings.GasPriceFilterPrefs

/**
 * Type token for GasPriceFilterPrefs; subclassing keeps the type argument past erasure.
 */
class ProfileStoreKey : TypeToken<GasPriceFilterPrefs>()
