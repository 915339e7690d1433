package resource

import com.sysazo.local.bike.R

/**
 * Colour resources of the figures drawn on the map (callers pass them on to
 * ContextCompat.getColor).
 */
object MapDrawingColor {
    /** Fill of the traced gas price search area. */
    val gas_map_polygon_color = R.color.gas_map_polygon_color
    /** Outline of the traced gas price search area. */
    val gas_map_polygon_line_color = R.color.gas_map_polygon_line_color
    /** Filter over the map while the area is traced. */
    val gas_map_polygon_filter_color = R.color.gas_map_polygon_filter_color
}
