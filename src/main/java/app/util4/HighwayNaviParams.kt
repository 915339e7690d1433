package app.util4

import com.sysazo.components.common.location.NTGeoLocation

/**
 * The anchor of a zoom or turn: the world point that keeps its place on the screen while the
 * camera changes around it (MapController.setZoom, setDirection; GestureTouchHandler's double tap).
 */
class HighwayNaviParams(@JvmField val location: NTGeoLocation)
