package app.util4

import com.sysazo.components.common.location.NTGeoLocation

/**
 * How a region is fitted to the screen (MapCameraController.zoomToBounds): an optional centre,
 * the direction and tilt to show it with (Float.MIN_VALUE keeps the camera's), the margins kept
 * free, whether the centre offset is reset, and a position used instead when the fit would zoom
 * out past the smallest zoom. Each option left out keeps what the fit does without options.
 */
class CameraOptions(
    @JvmField val location: NTGeoLocation? = null,
    @JvmField val direction: Float = Float.MIN_VALUE,
    @JvmField val tilt: Float = Float.MIN_VALUE,
    @JvmField val margin: LetteringMargin? = null,
    @JvmField val padding: MapMargin? = null,
    @JvmField val centerOffset: Boolean = false,
    @JvmField val position: MapPosition? = null,
)
