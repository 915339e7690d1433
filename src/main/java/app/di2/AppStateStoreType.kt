/*
 * Kodein key that captures SettingsHolder through its TypeReference superclass, for TT.
 */
package app.di2

import app.settings.SettingsHolder
import org.kodein.di.TypeReference

class AppStateStoreType : TypeReference<SettingsHolder>()
