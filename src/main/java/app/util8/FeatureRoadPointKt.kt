package app.util8

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featureroad.FeatureRoadPoint
import kotlin.math.roundToInt

/**
 * A Feature road end point as a [Coord]: its degrees in milliseconds of arc, in the same datum
 * (no conversion; the Tokyo datum is TourismRoadSpotCollapser's own step).
 */
fun FeatureRoadPoint.toCoord(): Coord = Coord(
    lat = (lat * MILLISEC_PER_DEGREE).roundToInt(),
    lon = (lon * MILLISEC_PER_DEGREE).roundToInt(),
)

private const val MILLISEC_PER_DEGREE = 3_600_000.0
