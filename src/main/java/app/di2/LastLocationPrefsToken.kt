/*
 * Kodein TypeReference token capturing the LastLocationPrefs type for binding lookups.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.LastLocationPrefs

class LastLocationPrefsToken : TypeReference<LastLocationPrefs>()
