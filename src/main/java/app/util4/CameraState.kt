package app.util4

import com.sysazo.components.common.location.NTGeoLocation

/**
 * The rider's position as the map tracks it (MapCameraController.moveToCameraState,
 * MapController.updateUserLocation). [NO_LOCATION] stands for "no location", and Float.MIN_VALUE
 * marks direction or speed as unknown.
 */
class CameraState private constructor(
    @JvmField val location: NTGeoLocation,
    @JvmField val direction: Float,
    @JvmField val speed: Float,
) {
    class Builder {
        private var location: NTGeoLocation = NO_LOCATION
        private var direction: Float = Float.MIN_VALUE
        private var speed: Float = Float.MIN_VALUE

        fun location(location: NTGeoLocation?): Builder = apply { this.location = location ?: NO_LOCATION }

        fun direction(direction: Float): Builder = apply { this.direction = direction }

        fun speed(speed: Float): Builder = apply { this.speed = speed }

        fun build(): CameraState = CameraState(NTGeoLocation(location), direction, speed)
    }

    companion object {
        @JvmField
        val NO_LOCATION = NTGeoLocation()

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
