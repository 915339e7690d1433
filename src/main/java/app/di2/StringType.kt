package app.di2

import app.di.bindings.TypeToken

/**
 * Subclassing keeps String visible at runtime as the superType argument.
 */
class StringType : TypeToken<String>()
