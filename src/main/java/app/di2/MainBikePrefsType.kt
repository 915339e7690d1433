package app.di2

import app.settings.MainBikePrefs

/**
 * Declares no members; MainBikePrefs as its type argument is all it carries.
 */
class MainBikePrefsType : fz.f0_2<MainBikePrefs>()
