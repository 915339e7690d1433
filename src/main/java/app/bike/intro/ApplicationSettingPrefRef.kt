package app.bike.intro

import app.settings.AppPrefs
import org.kodein.di.TypeReference

/**
 * Declares no members; everything comes from TypeReference with AppPrefs as type argument.
 */
class ApplicationSettingPrefRef : TypeReference<AppPrefs>() {
}
