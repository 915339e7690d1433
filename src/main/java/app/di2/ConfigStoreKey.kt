/*
 * Type token for SettingsInit; the type argument survives erasure through subclassing.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.SettingsInit

class ConfigStoreKey : TypeReference<SettingsInit>()
