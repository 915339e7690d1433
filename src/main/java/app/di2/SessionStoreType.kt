package app.di2

import app.settings.SessionStore
import org.kodein.di.TypeReference

/**
 * Key class whose superType carries the SessionStore type argument.
 */
class SessionStoreType : TypeReference<SessionStore>()
