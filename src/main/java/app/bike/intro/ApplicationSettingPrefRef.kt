package app.bike.intro

import app.settings.AppPrefs
import app.di.bindings.f0_2

/**
 * Declares no members; everything comes from f0_2 with AppPrefs as type argument.
 */
class ApplicationSettingPrefRef : f0_2<AppPrefs>() {
}
