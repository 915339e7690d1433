package app.di2

import app.settings.ElnoRixSettings

/**
 * Carries ElnoRixSettings, not a user type. Go by the argument, not the name.
 */
class UserTypeRef : org.kodein.di.TypeReference<ElnoRixSettings>()
