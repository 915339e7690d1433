/*
 * Kodein type token that captures MapStateSlots through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.guidance.MapStateSlots

class MapStateSlotsType : TypeReference<MapStateSlots>()
