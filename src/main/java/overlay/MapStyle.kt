package overlay

import app.map.control.MapController

/**
 * How much of the map's own content shows under a screen that draws its own spots: NONE hides the
 * map's spot icons (the feature course detail, while its course spots show), VISIBLE shows them again.
 */
enum class MapStyle {
    NONE,
    VISIBLE,
}

fun MapController.setMapStyle(style: MapStyle) = setMarkerVisible(style == MapStyle.VISIBLE)
