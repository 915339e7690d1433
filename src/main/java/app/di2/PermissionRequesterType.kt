package app.di2

import app.di.bindings.TypeToken

/**
 * Subclassing exposes ServiceKey through superType for building a TypeUtils.keyOf key.
 */
class PermissionRequesterType : TypeToken<ServiceKey>()
