package app.di2

import app.settings.ContextBox
import org.kodein.di.TypeReference

/**
 * Key class whose superType carries the ContextBox type argument: the session store is the
 * ContextBox that MemberRepositoryProvider and UserSettingsRouteFilterProvider look up.
 */
class SessionStoreType : TypeReference<ContextBox>()
