package app.di2

import app.di.bindings.TypeToken
import app.map.control.MapController

/**
 * Type token whose type argument is MapController, kept at runtime by subclassing.
 */
class SessionManagerKey : TypeToken<MapController>()
