package app.di2

import app.di.bindings.TypeToken
import app.guidance.MapStateSlots

/**
 * Type token for MapStateSlots; subclassing keeps the type argument past erasure.
 */
class NotificationKey : TypeToken<MapStateSlots>()
