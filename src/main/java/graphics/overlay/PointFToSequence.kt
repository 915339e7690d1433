package graphics.overlay

import android.graphics.PointF

/** Maps a point to the sequence of its x and y coordinates. */
object PointFToSequence : (PointF) -> Sequence<Float> {
    /**
     * Yields x before y, so flattened point lists alternate x, y.
     */
    override fun invoke(point: PointF) = sequenceOf(
        point.x,
        point.y,
    )
}
