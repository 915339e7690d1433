package app.di2

import app.settings.SettingsHolder

/**
 * Declares no members; SettingsHolder as its type argument is all it carries.
 */
class SettingsHolderType : org.kodein.di.TypeReference<SettingsHolder>()
