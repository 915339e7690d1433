/*
 * Carries NaviPrefs as a type token, as SettingsStoreKey2 also does.
 */
package app.di2

import app.settings.NaviPrefs
import org.kodein.di.TypeReference

class SettingsStoreAltKey : TypeReference<NaviPrefs>()
