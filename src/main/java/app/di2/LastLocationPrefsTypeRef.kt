/*
 * Kodein type key capturing LastLocationPrefs as its generic argument for lookups.
 */
package app.di2

import app.settings.LastLocationPrefs

class LastLocationPrefsTypeRef : org.kodein.di.TypeReference<LastLocationPrefs>()
