package app.di2

import app.di.bindings.TypeToken
import app.offline2.OfflineService

/**
 * Subclassing keeps OfflineService visible at runtime as the superType argument.
 */
class OfflineServiceType : TypeToken<OfflineService>()
