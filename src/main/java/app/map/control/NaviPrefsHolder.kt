/*
 * Named TypeReference subclass that keeps NaviPrefs as its runtime type argument.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.settings.NaviPrefs

class NaviPrefsHolder : TypeReference<NaviPrefs>()
