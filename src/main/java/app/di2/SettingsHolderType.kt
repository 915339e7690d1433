/*
 * Kodein type token that captures SettingsHolder through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.SettingsHolder

class SettingsHolderType : TypeReference<SettingsHolder>()
