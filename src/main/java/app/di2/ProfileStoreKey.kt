/*
 * Type token for GasPriceFilterPrefs; the subclass preserves its generic argument through erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.GasPriceFilterPrefs

class ProfileStoreKey : TypeReference<GasPriceFilterPrefs>()
