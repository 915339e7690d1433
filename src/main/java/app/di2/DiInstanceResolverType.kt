package app.di2

import app.di.bindings.TypeToken

/**
 * Subclassing keeps DiInstanceResolver visible at runtime as the superType argument.
 */
class DiInstanceResolverType : TypeToken<DiInstanceResolver>()
