/*
 * Kodein type token that captures NaviPrefs through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.NaviPrefs

class NaviPrefsType : TypeReference<NaviPrefs>()
