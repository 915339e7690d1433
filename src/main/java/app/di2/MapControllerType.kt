package app.di2

import app.di.bindings.TypeToken
import app.map.control.MapController

/**
 * Subclassing keeps MapController visible at runtime as the superType argument.
 */
class MapControllerType : TypeToken<MapController>()
