package mapsetting

/**
 * The destination direction line's look, under the keys of the legacy "destination_direction_line"
 * setting (OFF, ON_WIDE, ON_NARROW; see NaviPrefs.isDestinationDirectionLineOn). Widths are in the
 * units of the map's direction line (RouteOverlay's unitSize: density multiples); the line is drawn
 * dashed as RouteOverlay draws it.
 */
enum class DestinationLineSetting(
    val primaryWidth: Float,
    val secondaryWidth: Float,
    val style: LineStyle
) {
    OFF(0f, 0f, LineStyle.NONE),
    ON_WIDE(2f, 4f, LineStyle.DASHED),
    ON_NARROW(1f, 2f, LineStyle.DASHED);

    enum class LineStyle { NONE, SOLID, DASHED }

    companion object {
        /** The setting stored under key; null for an unknown key. */
        fun fromKey(key: String?): DestinationLineSetting? = values().firstOrNull { it.name == key }
    }
}
