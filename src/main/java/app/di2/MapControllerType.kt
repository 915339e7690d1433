/*
 * Kodein type token that captures MapController through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.map.control.MapController

class MapControllerType : TypeReference<MapController>()
