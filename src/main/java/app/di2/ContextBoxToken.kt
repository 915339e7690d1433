package app.di2

import app.di.bindings.TypeToken
import app.settings.ContextBox

/**
 * Subclassing captures ContextBox as superType, which is used as a binding key.
 */
class ContextBoxToken : TypeToken<ContextBox>()
