/*
 * Turns pinch results into map changes. A non-final call only records a visual pinch: it stores
 * the pivot and the ratio of to over from in MapState and redraws when from and to differ. A final
 * call recenters on the rendered center, converts the pivot to a map point, and zooms in or out by
 * the difference between to and the current zoom, doing nothing when they are equal.
 */
package app.map.tile;

import android.graphics.Point;

public final class ZoomController2 {


    public final MapFunction map;

    public ZoomController2(MapFunction map) {
        this.map = map;
    }
    public final void zoomTo(int from, int to, Point point, boolean isFinal) {
        MapFunction map = this.map;
        if (!isFinal) {
            int baseScale = from;
            final MapState mapState = map.mapState;
            mapState.pinchCenter = new Point(point);
            // The ratio is cut down to two decimals; from 3 and to 4 give 1.333, then 133, then
            // 1.33.
            mapState.pinchScale = (int) (to / (float) baseScale * 100.0f) / 100.0f;
            mapState.pinching = true;
            if (baseScale != to) {
                map.redraw(true);
            }
        } else {
            Point center = map.renderedState.center;
            map.setCenter(center.x, center.y);
            Point location = map.toMapPoint(point.x, point.y);
            int delta = to - map.viewState.scaleZoom.zoom;
            if (delta > 0) {
                map.zoom(MapFunction.ZoomDirection.ZOOM_IN, delta, location, false);
            } else {
                if (delta >= 0) {
                    return;
                }
                // delta keeps its negative sign when passed for ZOOM_OUT.
                map.zoom(MapFunction.ZoomDirection.ZOOM_OUT, delta, location, false);
            }
        }
    }

}
