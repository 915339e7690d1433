package notification

import app.map.control.MapController

/**
 * Type token for the activity's [MapController] binding; it carries only its type argument.
 */
class MyAreaType : org.kodein.di.TypeReference<MapController>()
