package app.di2

import app.map.control.MapController
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument MapController given to TypeReference.
 */
class RouteCacheKey2 : TypeReference<MapController>()
