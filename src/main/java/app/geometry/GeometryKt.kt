package app.geometry

import android.graphics.Point
import app.easing.Easing
import com.sysazo.components.common.location.NTGeoLocation

fun Float.clamp01() = coerceIn(0f, 1f)

// Ray casting: an odd number of edge crossings to the right of the point means it is inside
fun isInsidePolygon(point: NTGeoLocation, polygon: List<Point>): Boolean {
    val n = polygon.size
    var count = 0

    for (i in 0 until n) {
        val p1 = polygon[i]
        val p2 = polygon[(i + 1) % n]

        // Horizontal edges never cross the horizontal ray, and skipping them keeps the division
        // below from dividing by zero.
        if (p1.y == p2.y) continue

        // Only an edge with one end above the point and the other at or below it can cross the
        // ray.
        if (p1.y > point.y == p2.y > point.y) continue

        val x = (p2.x - p1.x).toDouble() * (point.y - p1.y) / (p2.y - p1.y) + p1.x
        if (x > point.x) count++
    }

    return count % 2 != 0
}

fun interpolate(from: Float, to: Float, fraction: Float): Float {
    return Easing.ease(to, from, fraction, from)
}
