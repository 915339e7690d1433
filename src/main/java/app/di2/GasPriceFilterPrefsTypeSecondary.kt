/*
 * Captures GasPriceFilterPrefs as a type token, with the same argument as GasPriceFilterPrefsType.
 */
package app.di2

import app.settings.GasPriceFilterPrefs

class GasPriceFilterPrefsTypeSecondary : org.kodein.di.TypeReference<GasPriceFilterPrefs>()
