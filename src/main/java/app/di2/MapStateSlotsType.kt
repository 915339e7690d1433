package app.di2

import app.di.bindings.TypeToken
import app.guidance.MapStateSlots

/**
 * Subclassing keeps MapStateSlots visible at runtime as the superType argument.
 */
class MapStateSlotsType : TypeToken<MapStateSlots>()
