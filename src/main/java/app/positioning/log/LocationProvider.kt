package app.positioning.log

/** Where a location row's fix came from; code is its provider column, as the log replay reads it. */
enum class LocationProvider(val code: Int) {
    GPS(1),
    FUSED(12),
    UNKNOWN(99);

    companion object {
        /** The provider of an Android location's provider name. */
        @JvmStatic
        fun fromProvider(provider: String?): LocationProvider = when (provider) {
            "gps" -> GPS
            "fused" -> FUSED
            else -> UNKNOWN
        }
    }
}
