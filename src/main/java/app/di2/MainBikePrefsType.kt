package app.di2

import app.settings.MainBikePrefs

/**
 * Declares no members; MainBikePrefs as its type argument is all it carries.
 */
class MainBikePrefsType : org.kodein.di.TypeReference<MainBikePrefs>()
