package app.di2

import app.di.bindings.TypeToken
import app.settings.Constants

/**
 * Subclassing keeps Constants visible at runtime as the superType argument.
 */
class ConstantsType : TypeToken<Constants>()
