package app.di2

import app.di.bindings.TypeToken
import app.settings.ContextKeeper

/**
 * Type token for ContextKeeper; the subclass keeps its type argument at runtime.
 */
class StorageKey : TypeToken<ContextKeeper>()
