package app.di2

import app.settings.AuthPrefs
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the AuthPrefs type argument.
 */
class ExternalStoreType : f0_2<AuthPrefs>()
