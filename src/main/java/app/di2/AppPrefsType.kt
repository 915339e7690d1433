/*
 * Kodein type token that captures AppPrefs through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.AppPrefs

class AppPrefsType : TypeReference<AppPrefs>()
