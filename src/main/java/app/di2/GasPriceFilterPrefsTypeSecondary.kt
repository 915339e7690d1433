package app.di2

import app.settings.GasPriceFilterPrefs

/**
 * It has the same GasPriceFilterPrefs argument as GasPriceFilterPrefsType; only the class differs.
 */
class GasPriceFilterPrefsTypeSecondary : fz.f0_2<GasPriceFilterPrefs>()
