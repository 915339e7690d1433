package app.di2

import app.map.control.MapController
import app.di.bindings.f0_2

/**
 * Its only content is the type argument MapController given to f0_2.
 */
class RouteCacheKey2 : f0_2<MapController>()
