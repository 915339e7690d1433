package app.positioncursor

import com.sysazo.components.common.location.NTGeoLocation

/**
 * One position of the map's own-location cursor: where it stands, which way it points and how
 * accurate the fix is.
 */
class CursorLocation private constructor(
    val location: NTGeoLocation,
    val direction: Int,
    val accuracy: Float,
) {
    class Builder {
        private var location: NTGeoLocation = NTGeoLocation()
        var direction: Int = 0
        var accuracy: Float = 0.0f

        fun setLocation(location: NTGeoLocation): Builder = apply { this.location = location }

        fun build(): CursorLocation = CursorLocation(location, direction, accuracy)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
