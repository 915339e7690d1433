/*
 * Subclasses Kodein's TypeReference so SettingsInit can be captured as a type token.
 */
package app.di2

import app.settings.SettingsInit

class SettingsInitType : org.kodein.di.TypeReference<SettingsInit>()
