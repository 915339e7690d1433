/*
 * Type token for MapController; the subclass keeps its generic argument despite erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import app.map.control.MapController

class SessionManagerKey : TypeReference<MapController>()
