package app.di2

import app.di.bindings.TypeToken
import app.settings.ContextRef

/**
 * Type token for ContextRef; subclassing keeps the type argument past erasure.
 */
class LocalStoreKey : TypeToken<ContextRef>()
