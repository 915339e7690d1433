/*
 * Captures GasPriceFilterPrefs as a type token, with the same argument as
 * GasPriceFilterPrefsTypeSecondary.
 */
package app.di2

import app.settings.GasPriceFilterPrefs

class GasPriceFilterPrefsType : org.kodein.di.TypeReference<GasPriceFilterPrefs>()
