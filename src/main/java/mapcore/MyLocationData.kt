package mapcore

import com.sysazo.components.common.location.NTGeoLocation

/**
 * The rider's position as drawn by a map's my-location layer: location, direction in whole degrees and
 * accuracy in metres.
 */
class MyLocationData private constructor(
    val location: NTGeoLocation?,
    val direction: Int,
    val accuracy: Float,
) {

    class Builder {
        private var location: NTGeoLocation? = null
        var direction: Int = 0
        /** Kept at 0 unless the caller has a known accuracy. */
        var accuracy: Float = 0f

        fun location(location: NTGeoLocation?): Builder {
            this.location = location
            return this
        }

        fun build(): MyLocationData = MyLocationData(location, direction, accuracy)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
