package app.util4

import com.sysazo.components.common.location.NTGeoLocation

/**
 * How a region is fitted to the screen (MapCameraController.zoomToBounds): an optional centre,
 * the direction and tilt to show it with (Float.MIN_VALUE keeps the camera's), the margins kept
 * free, whether the centre offset is reset, and a position used instead when the fit would zoom
 * out past the smallest zoom.
 */
class CameraOptions(
    @JvmField val location: NTGeoLocation?,
    @JvmField val direction: Float,
    @JvmField val tilt: Float,
    @JvmField val margin: LetteringMargin?,
    @JvmField val padding: MapMargin?,
    @JvmField val centerOffset: Boolean,
    @JvmField val position: MapPosition?,
)
