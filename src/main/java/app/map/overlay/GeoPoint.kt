package app.map.overlay

/** A point on the map's screen, x to y in pixels, as the gesture listener reports taps and presses. */
typealias GeoPoint = Pair<Float, Float>
