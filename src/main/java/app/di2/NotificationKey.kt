/*
 * Type token for MapStateSlots; the subclass keeps its generic argument despite erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import app.guidance.MapStateSlots

class NotificationKey : TypeReference<MapStateSlots>()
