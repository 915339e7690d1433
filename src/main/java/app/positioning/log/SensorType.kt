package app.positioning.log

/** The sensor a sensor row of the positioning log holds; code is its type column, as the log replay reads it. */
enum class SensorType(val code: Int) {
    MAGNETIC_FIELD(5),
    PRESSURE(6),
    ORIENTATION(7),
    OBD2(9),
    ANALYZED_SENSOR(10),
    ANDROID_AUTO_RAW_SPEED(12),
    ANDROID_AUTO_DISPLAY_SPEED(13),
    MAGNETIC_CATEGORY1(14),
    MAGNETIC_CATEGORY2(15),
}
