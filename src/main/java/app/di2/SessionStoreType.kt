package app.di2

import app.settings.SessionStore
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the SessionStore type argument.
 */
class SessionStoreType : f0_2<SessionStore>()
