package app.di2

import app.di.bindings.TypeToken
import app.settings.AuthPrefs

/**
 * Type token for AuthPrefs; subclassing keeps the type argument at runtime.
 */
class ExpressStoreKey : TypeToken<AuthPrefs>()
