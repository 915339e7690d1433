/*
 * Kodein key capturing AppPrefs, the same type PreferenceStoreType captures.
 */
package app.di2

import app.settings.AppPrefs
import org.kodein.di.TypeReference

class SharedStoreType : TypeReference<AppPrefs>()
